/*
 * Static helpers for the interface: opening web addresses in the system browser, turning a
 * throwable's stack trace into text, formatting byte counts and naming job states. Both openUrl
 * overloads convert their argument to a URI and hand it to browse; a conversion failure is logged
 * and ends the call.
 */
package com.qualania.util;

import java.awt.Desktop;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.net.URI;
import java.net.URL;

import de.phleisch.app.itsucks.job.Job;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * General Utilities Class.
 * 
 */
public class Utilities {
    // ------------------------------[ Constants]
    private static final long KB = 1024L;

    /**
     * Binary units: MB is 1,048,576 bytes and GB 1,073,741,824.
     */
    private static final long MB = KB * KB;

    private static final long GB = KB * KB * KB;

    /**
     * Same value as KB, used as the divisor for kilobyte display.
     */
    private static final BigDecimal kilobyteDivisor = new BigDecimal(1024);

    private static final BigDecimal megabyteDivisor = new BigDecimal(MB);

    private static final BigDecimal gigabyteDivisor = new BigDecimal(GB);

    private static Log log = LogFactory.getLog(Utilities.class);

    /**
     * Open the specified URL
     * 
     * @param urlParam
     *            a string of type URL
     */
    public static void openUrl(String urlParam) {
        // get hyperlink
        URI uri = null;

        try {
            uri = new URI(urlParam);
        } catch (Exception e) {
            log.error(e.getMessage());
            return;
        }

        browse(uri);
    }

    /**
     * Open the specified URL
     * 
     * @param urlParam
     *            instance of URL
     */
    public static void openUrl(URL urlParam) {
        // get hyperlink
        URI uri = null;

        try {
            uri = urlParam.toURI();
        } catch (Exception e) {
            log.error(e.getMessage());
            return;
        }

        browse(uri);
    }

    public static void browse(URI uri) {
        // Without desktop support or the browse action the call does nothing; a failing browse is
        // logged, not thrown.
        Desktop browser = Desktop.isDesktopSupported() ? Desktop.getDesktop() : null;

        if (browser != null && browser.isSupported(Desktop.Action.BROWSE)) {
            try {
                browser.browse(uri);
            } catch (Exception e) {
                log.error(e.getMessage());
            }
        }
    }

    /**
     * Get the exceptions stack trace.
     */
    public static String getStackTrace(Throwable e) {
        StringWriter result = new StringWriter();
        PrintWriter printWriter = new PrintWriter(result);

        // Flushing before reading the writer puts the whole trace in the buffer.
        e.printStackTrace(printWriter);

        printWriter.flush();
        printWriter.close();

        return result.toString();

    }

    /**
     * Return user friendly formatted size, supporting B, KB, MB and GB
     */
    public static String formatSize(long size) {
        String displayString = null;

        BigDecimal dloaded = new BigDecimal(size);
        // Each range is closed at the top, so exactly 1024 prints as '1024 B' and 1536 as '1.50
        // KB'; results keep two decimals rounded half up. Zero and negative sizes fall into the
        // bytes branch.
        if (size <= KB) {
            displayString = dloaded + " B";
        } else if (size > KB && size <= MB) {
            displayString = dloaded.divide(kilobyteDivisor, 2, BigDecimal.ROUND_HALF_UP) + " KB";
        } else if (size > MB && size <= GB) {
            // For example 5,242,880 bytes gives 5.00 MB.
            displayString = dloaded.divide(megabyteDivisor, 2, BigDecimal.ROUND_HALF_UP)
                    + " MB";
        } else if (size > GB) {
            displayString = dloaded.divide(gigabyteDivisor, 2, BigDecimal.ROUND_HALF_UP)
                    + " GB";
        }

        return (displayString);
    }

    /**
     * Return user friendly download status
     */
    public static String getStatusName(int statusCode) {
        String statusName;
        switch (statusCode) {
        // OPEN and REOPEN share one label; any code not listed maps to 'Unknown'.
        case Job.STATE_OPEN:
        case Job.STATE_REOPEN:
            statusName = "Open";
            break;
        case Job.STATE_ASSIGNED:
            statusName = "Assigned";
            break;
        case Job.STATE_IN_PROGRESS:
            statusName = "In progress";
            break;
        case Job.STATE_CLOSED:
            statusName = "Closed";
            break;
        case Job.STATE_RETRY:
            statusName = "Retrying";
            break;
        case Job.STATE_IGNORED:
            statusName = "Ignored";
            break;
        case Job.STATE_ALREADY_PROCESSED:
            statusName = "Already processed";
            break;
        case Job.STATE_FINISHED:
            statusName = "Finished";
            break;
        case Job.STATE_ERROR:
            statusName = "Error";
            break;
        default:
            statusName = "Unknown";
            break;
        }

        return statusName;
    }
}

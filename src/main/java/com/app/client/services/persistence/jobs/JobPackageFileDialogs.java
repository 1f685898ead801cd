/*
 * Runs the Swing dialogs that open and save job packages, leaving the reading and writing to
 * JobPackageStore. Opening turns each readable file into a DownloadContext whose package id is
 * that file's absolute path; saving reuses the id as its target, so a package once opened or saved
 * is saved again without a dialog. The last directory used is kept in AppConfig under LAST_DIR and
 * preselected in later dialogs.
 */
package com.app.client.services.persistence.jobs;

import com.app.client.config.AppConfig;
import com.app.client.config.ConfigKey;
import com.app.model.download.DownloadContext;
import com.app.desktop.gui.common.message.MessageDialogs;
import com.app.desktop.gui.common.message.MessageType;
import com.app.client.gui.components.factory.FileChooserHolder;

import de.phleisch.app.itsucks.persistence.SerializableJobPackage;

import java.awt.Component;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Handles the select job dialogs.
 *
 *
 */

public class JobPackageFileDialogs {

    public static final String FILE_EXTENSION = "DJP";

    public static JobPackageFileDialogs instance = null;

    
    private static final Log LOG = LogFactory.getLog(JobPackageFileDialogs.class);

    private String description = null;
    private String extension = null;
    private FileNameExtensionFilter filter = null;

    public static void start() {
        if (instance != null) {
            return;
        }

        instance = new JobPackageFileDialogs();
    }

    /**
     * Calls start() first, so unlike JobPackageStore.getInstance() this never returns null.
     */
    public static JobPackageFileDialogs getInstance() {
        start();
        return instance;
    }


    
    public JobPackageFileDialogs() {
        init();
    }

    private void init() {
        extension = FILE_EXTENSION;

        description = "Darcy Job Package File (*." + extension + ")";
        filter = new FileNameExtensionFilter(description, extension);
    }

    public List openJobPackages(Component parent) {

        JFileChooser chooser = FileChooserHolder.getFileChooser(filter);
        String lastDirectory = getLastDirectory();
        if (lastDirectory != null) {
            // The stored directory ends with a separator, so appending "." names the directory
            // itself, e.g. "/home/u/jobs/" becomes "/home/u/jobs/.", which points the chooser into
            // it.
            chooser.setSelectedFile(new File(lastDirectory + "."));
        }
        final List result = new ArrayList();
        int returnValue = chooser.showOpenDialog(parent);

        if (JFileChooser.APPROVE_OPTION != returnValue) {
            return result;
        }
        // load downloadContexts

        File[] files = chooser.getSelectedFiles();

        // Each loaded file also updates the last directory, so after picking several files the
        // directory of the last one that loaded is kept.
        for (File nextFile : files) {

            // load job package from disk
            SerializableJobPackage sjp;
            // A file that cannot be read is logged, reported in a dialog and skipped, so the list
            // holds only the packages that loaded; a cancelled dialog gives an empty list.
            try {
                sjp = JobPackageStore.getInstance().load(nextFile);
            } catch (final Exception e) {
                LOG.error("Cannot load \"" + nextFile.getName() + "\" Job Package File: " + e.getMessage());
                MessageDialogs.showMessage(MessageType.ERROR, "Cannot load \"" + nextFile.getName() + "\" Job Package File."
                        + "<br/>File may be corrupt.", (String) null);
                continue;
            }
            DownloadContext downloadContext = DownloadContext.create(sjp);

            // initially set package id to file path
            downloadContext.setPackageId(nextFile.getAbsolutePath());
            // Marked saved because its content matches the file it came from, and the package id
            // set above is where a later plain save writes.
            downloadContext.setSaved(true);

            result.add(downloadContext);

            // store directory
            setLastDirectory(nextFile.getParentFile().getAbsolutePath());

        }
        return result;
    }

    public boolean saveJobPackage(Component parent, DownloadContext i_downloadContext, boolean saveAs) {

        final SerializableJobPackage jobPackage = i_downloadContext.getJobPackage();
        File targetFile = null;

        // do we have a target file?
        if (saveAs) {
            // Save As always asks for a file; a plain save asks only when the context has no
            // package id, that is when it was neither opened from nor saved to a file.
            targetFile = chooseSaveFile(parent, "Save As...", jobPackage.getName());
        } else {
            String packageId = i_downloadContext.getPackageId();

            if (packageId == null) {
                targetFile = chooseSaveFile(parent, "Save " + jobPackage.getName(), jobPackage.getName()
                );
            } else {
                targetFile = new File(packageId);
            }
        }

        if (targetFile == null) {
            // user has canceled the save dialog.
            return false;
        }

        // The context is marked saved and pointed at the new file only on success, so after a
        // failure a later plain save still asks or targets the earlier file.
        if (writeJobPackage(jobPackage, targetFile)) {
            i_downloadContext.setSaved(true);
            // set the package id to the target file
            i_downloadContext.setPackageId(targetFile.getAbsolutePath());
            return true;
        }

        return false;
    }

    public File chooseSaveFile(Component parent, String title, String suggestedName) {

        JFileChooser chooser = new JFileChooser();
        chooser.setDialogTitle(title);
        chooser.setFileFilter(filter);

        // Spaces become underscores and the extension is added, e.g. "My Job" gives "My_Job.DJP";
        // a stored last directory, which already ends with a separator, is put in front.
        String fileName = "" + suggestedName.replace(' ', '_') + "." + extension;

        String lastDirectory = getLastDirectory();
        if (lastDirectory != null) {
            fileName = lastDirectory + fileName;
        }

        chooser.setSelectedFile(new File(fileName));

        int returnValue = chooser.showSaveDialog(parent);
        if (returnValue == JFileChooser.APPROVE_OPTION) {
            File targetFile = chooser.getSelectedFile();

            // store the directory of the chosen file
            File baseDirectory = targetFile.getParentFile();
            setLastDirectory(baseDirectory.getAbsolutePath());

            return targetFile;
        }

        return null;
    }

    /**
     * Gives false both when the store refuses the file (null or a directory) and when it throws;
     * only the thrown case is logged and shown to the user.
     */
    private boolean writeJobPackage(SerializableJobPackage i_jobPackage, File i_file) {
        try {
            return JobPackageStore.getInstance().save(i_jobPackage, i_file);
        } catch (final Exception e) {
            LOG.error("Cannot save \"" + i_jobPackage.getName() + "\" Job Package to \"" + i_file.getName() + "\" file: " + e.getMessage());
            MessageDialogs.showMessage(MessageType.ERROR, "Cannot save \"" + i_jobPackage.getName() + "\" Job Package to \"" + i_file.getName()
                    + "\" file.", (String) null);
            return false;
        }
    }

    public String getLastDirectory() {
        return AppConfig.getString(ConfigKey.LAST_DIR);
    }

    public void setLastDirectory(String lastDirectory) {
        // A separator is appended so callers can join a file name straight onto the stored value.
        AppConfig.setValue(ConfigKey.LAST_DIR, lastDirectory + File.separator);
    }
}

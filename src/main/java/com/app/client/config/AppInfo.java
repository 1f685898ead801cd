/*
 * Holds the application's identity texts, web addresses and English resource bundle in one lazily
 * created instance. The static getters read that instance's fields, so getInstance() must have run
 * before them, or they fail with a NullPointerException; getResourceBundle alone checks and
 * returns null instead. The constant fields give the defaults that the constructor copies into the
 * instance fields.
 */
package com.app.client.config;

import com.dradavex.util.UrlUtils;
import com.dradavex.util.annotations.Overwritable;

import java.net.URL;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Holds some basic application informations.
 *
 *
 */
public class AppInfo {

    public static final String APPLICATION_ID = "darcyripper";
    public static final String APPLICATION_FULL_NAME = "Examplesoft Darcy Ripper";
    public static final String APPLICATION_NAME = "Darcy Ripper";
    public static final String APPLICATION_MINIMAL_NAME = "DarcyRipper";
    public static final String APPLICATION_VERSION = "1.2.3";
    /**
     * Joins the name and version with " v. ", so a version of 1.2.3 makes the text end in " v.
     * 1.2.3".
     */
    public static final String APPLICATION_NAME_VERSION = APPLICATION_NAME
            + " v. " + APPLICATION_VERSION;
    public static final URL WEBSITE_URL = UrlUtils
            .newURLSilent("http://www.product.example");
    public static final URL DOWNLOAD_URL = UrlUtils
            .newURLSilent("http://product.example/features/downloads/");
    public static final String CONTACT_EMAIL = "contact@vendor.example";

    public static final String UPDATER_JAR_NAME = "updater.jar";

    private static AppInfo instance;
    /**
     * Creates the instance on the first call and returns that same one on every later call.
     */
    public static AppInfo getInstance() {
        if(instance==null){
            instance=new AppInfo();
        }
        return instance;
    }
    @Overwritable(name = "applicationId")
    private String applicationId = APPLICATION_ID;
    @Overwritable(name = "applicationFullName")
    private String applicationFullName = APPLICATION_FULL_NAME;
    @Overwritable(name = "applicationName")
    private String applicationName = APPLICATION_NAME;
    @Overwritable(name = "applicationMinimalName")
    private String applicationMinimalName = APPLICATION_MINIMAL_NAME;
    @Overwritable(name = "applicationVersion")
    private String applicationVersion = APPLICATION_VERSION;
    @Overwritable(name = "applicationNameVersion")
    private String applicationNameVersion = APPLICATION_NAME_VERSION;
    @Overwritable(name = "applicationWebsite")
    private URL applicationWebsite = WEBSITE_URL;
    @Overwritable(name = "applicationDownloadUrl")
    private URL applicationDownloadUrl = DOWNLOAD_URL;
    @Overwritable(name = "applicationContactEmail")
    private String applicationContactEmail = CONTACT_EMAIL;

    /**
     * Loaded once in the constructor; every text lookup made through Messages goes through this
     * bundle.
     */
    private final ResourceBundle resourceBundle;

    private AppInfo() {
        applicationId = APPLICATION_ID;
        applicationFullName = APPLICATION_FULL_NAME;
        applicationName = APPLICATION_NAME;
        applicationMinimalName = APPLICATION_MINIMAL_NAME;
        applicationVersion = APPLICATION_VERSION;
        applicationNameVersion = APPLICATION_NAME_VERSION;
        applicationWebsite = WEBSITE_URL;
        applicationDownloadUrl = DOWNLOAD_URL;
        applicationContactEmail = CONTACT_EMAIL;

        // The locale is fixed to US English, so the system locale never selects another
        // translation; if no bundle under lang/lang can be found, getBundle throws
        // MissingResourceException and no instance is created.
        resourceBundle = ResourceBundle.getBundle("lang/lang", new Locale("en",
                "US"));
    }

    public static String getApplicationId() {
        return instance.applicationId;
    }

    public static String getApplicationFullName() {
        return instance.applicationFullName;
    }

    public static String getApplicationName() {
        return instance.applicationName;
    }

    public static String getApplicationMinimalName() {
        return instance.applicationMinimalName;
    }

    public static String getApplicationVersion() {
        return instance.applicationVersion;
    }

    public static String getApplicationNameVersion() {
        return instance.applicationNameVersion;
    }

    public static URL getApplicationWebsite() {
        return instance.applicationWebsite;
    }

    public static URL getApplicationDownloadUrl() {
        return instance.applicationDownloadUrl;
    }

    public static String getApplicationContactEmail() {
        return instance.applicationContactEmail;
    }

    /**
     * Unlike the other getters this tolerates a missing instance, so a caller such as Messages
     * gets null here rather than an exception.
     */
    public static ResourceBundle getResourceBundle() {
        if(instance==null)
         return null;
        return instance.resourceBundle;
    }

}

/*
 * Reads and writes job package files through a JobSerialization taken from the injector; start()
 * must run before getInstance() returns anything but null.
 */
package com.app.client.services.persistence.jobs;

import com.dradavex.darcy.desktop.gui.InjectorHolder;

import de.phleisch.app.itsucks.persistence.JobSerialization;
import de.phleisch.app.itsucks.persistence.SerializableJobPackage;

import java.io.File;

public class JobPackageStore {


    private static JobPackageStore instance = null;

    private JobSerialization serializer = null;

    public static void start() {
        if (instance != null) {
            return;
        }

        instance = new JobPackageStore();
    }

    public static JobPackageStore getInstance() {
        return instance;
    }

    public JobPackageStore() {
        init();
    }

    private void init() {
        serializer = InjectorHolder.getInjector().getInstance(JobSerialization.class);
    }

    /**
     * Returns null, without calling the serializer, for a null file, a missing file or a
     * directory.
     */
    public SerializableJobPackage load(File file) {

        if (file == null || !file.exists() || file.isDirectory()) {
            return null;
        }

        return serializer.deserialize(file);
    }

    /**
     * Returns false only for a null file or a directory; errors from the serializer are thrown to
     * the caller.
     */
    public boolean save(SerializableJobPackage sjp, File file) {

        if (file == null || file.isDirectory()) {
            return false;
        }

        serializer.serialize(sjp, file);

        return true;
    }
}

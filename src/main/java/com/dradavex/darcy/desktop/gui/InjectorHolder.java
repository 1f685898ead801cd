/*
 * Holds one lazily built Guice injector for the whole program, created from ItSucksModule on the
 * first getInjector call; the static accessors then ask that injector for instances such as the
 * DbService.
 */
package com.dradavex.darcy.desktop.gui;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.dradavex.darcy.core.persistence.db.DbService;

import de.phleisch.app.itsucks.ItSucksModule;

public class InjectorHolder {
    private boolean initialized = false;
    private Injector injector;

    private static InjectorHolder instance = null;

    private InjectorHolder() {
    }

    /**
     * Synchronized, and it checks the flag again, so two threads that both saw it unset still
     * build the injector only once.
     */
    private synchronized void initialize() {
        if (isInitialized()) {
            return;
        }
        injector = Guice.createInjector(new ItSucksModule());
        initialized = true;
    }

    private boolean isInitialized() {
        return initialized;
    }

    public static Injector getInjector() {
        if (!instance.isInitialized()) {
            instance.initialize();
        }
        return instance.injector;
    }

    /**
     * Reads the injector field directly, so getInjector must have run at least once before this is
     * called.
     */
    public static <T> T getInstance(Class<T> clazz) {
        return instance.injector.getInstance(clazz);
    }

    public static DbService getDbService() {
        return instance.injector.getInstance(DbService.class);
    }

    static {
        instance = new InjectorHolder();
    }

}

package com.app.desktop.model;

/**
 * The window a job package dialog is opened for (the main window).
 */
public interface DialogParent {
}

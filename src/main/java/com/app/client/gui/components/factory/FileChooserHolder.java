/*
 * Keeps one shared file chooser, created by init and reused afterwards; getFileChooser
 * reconfigures that same instance on each call, so init must run before any getFileChooser call.
 */
package com.app.client.gui.components.factory;

import com.alee.laf.filechooser.WebFileChooser;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Holds one instance of a {@link javax.swing.JFileChooser}.
 *
 */
public class FileChooserHolder{

    private static JFileChooser fileChooser;

    public static void init(){
        if(fileChooser != null){
            return;
        }
        fileChooser = new WebFileChooser();
        fileChooser.setDialogTitle("Choose a DJP file");

    }

    /**
     * Each call replaces the previous filter and turns multi-selection on, so every caller sees
     * settings left by the one before.
     */
    public static JFileChooser getFileChooser(FileNameExtensionFilter filter){
        fileChooser.setFileFilter(filter);
        fileChooser.setMultiSelectionEnabled(true);
        return fileChooser;
    }

}

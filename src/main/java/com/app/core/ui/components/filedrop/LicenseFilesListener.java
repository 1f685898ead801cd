/*
 * Declares no members of its own; it only gives FilesSelectionListener another name.
 */
package com.app.core.ui.components.filedrop;

import com.alee.extended.filechooser.FilesSelectionListener;

public interface LicenseFilesListener extends FilesSelectionListener {
 
}

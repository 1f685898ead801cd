/*
 * Declares an empty package-private class with no members at all.
 */
package com.app.ui.tree.editor;

class ReservedSlot {
}

package com.qualania.util;

import javax.swing.DefaultListModel;

/**
 * DefaultListModel with a method to swap elements by offset.
 */
public class ReorderableListModel
        extends DefaultListModel {

    private static final long serialVersionUID = 2986586217026949945L;

    /**
     * Move an element in the list. Depending on sign, it will be moved up or
     * down
     *
     * @param index  The index of the element to be moved
     * @param offset The offset to move the element. Supply a negative value to
     *               move up and a positive to move down
     * @return The new index of the element
     */
    public int moveElement(int index, int offset) {

        // The target is clamped to the list bounds. For example, index 1 with offset -5 gives
        // target 0. The element at index swaps places with the target rather than shifting the
        // elements in between. An invalid index still throws.
        int newIndex = index + offset;

        if (newIndex < 0) {
            newIndex = 0;
        } else if (newIndex >= getSize()) {
            newIndex = (getSize() - 1);
        }

        Object element = get(index);
        set(index, get(newIndex));
        set(newIndex, element);

        /*
         * Return the clamped index rather than 'index + offset', which could
         * be out of the list's range
         */
        return newIndex;
    }

    /**
     * Makes the protected fireContentsChanged callable, so views can refresh after changes made
     * outside this model.
     */
    public void notifyContentsChanged(int index1, int index2) {
        super.fireContentsChanged(this, index1, index2);
    }

}

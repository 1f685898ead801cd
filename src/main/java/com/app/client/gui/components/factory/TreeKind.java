/*
 * Keys for the trees TreeFactory caches; EDITOR is the only constant.
 */
package com.app.client.gui.components.factory;

enum TreeKind {
    EDITOR

}

/*
 * Declares an empty package-private class with no members or behaviour.
 */
package com.app.client.gui.components.factory;

class Placeholder {


}

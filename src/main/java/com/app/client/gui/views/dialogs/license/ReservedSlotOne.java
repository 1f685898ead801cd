/*
 * An empty package-private class that declares no fields or methods.
 */
package com.app.client.gui.views.dialogs.license;

class ReservedSlotOne { }

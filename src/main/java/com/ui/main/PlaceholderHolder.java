/*
 * Declares an empty class visible only within its package, with no members.
 */
package com.ui.main;

class PlaceholderHolder {
}

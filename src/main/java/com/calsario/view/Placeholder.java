/*
 * An empty package-private class that declares no fields or methods.
 */
package com.calsario.view;

class Placeholder {
}

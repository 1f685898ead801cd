/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.a.a.g.c.e.b.details;

class Placeholder {

}

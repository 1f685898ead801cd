package com.dradavex.util;

/**
 * String helpers.
 */
public final class StringUtils {

	private StringUtils() {
	}

	/**
	 * Cuts the text to at most size characters; null is passed through.
	 */
	public static String trimToSize(String text, int size) {
		// A negative size throws StringIndexOutOfBoundsException for any non-null text.
		if (text == null || text.length() <= size) {
			return text;
		}
		return text.substring(0, size);
	}
}

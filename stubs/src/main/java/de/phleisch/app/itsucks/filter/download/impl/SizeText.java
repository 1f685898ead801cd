// Replacement for the outside crawler library (no registry serves it): written from this project's calls.
package de.phleisch.app.itsucks.filter.download.impl;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Parses and formats the size and time texts of the filters ("-1" means no limit). */
final class SizeText {

	private static final Pattern NUMBER_UNIT = Pattern.compile("\\s*(-?\\d+(?:\\.\\d+)?)\\s*([a-zA-Z]*)\\s*");

	private static final String[] SIZE_UNITS = { "B", "KB", "MB", "GB", "TB" };
	private static final String[] TIME_UNITS = { "s", "m", "h", "d" };
	private static final long[] TIME_FACTORS = { 1, 60, 3600, 86400 };

	private SizeText() {
	}

	/** A size like "500", "20 KB", "1.5MB" (1024-based, case-insensitive) in bytes; -1 for any negative. */
	static long parseSize(String text) {
		Matcher m = match(text);
		double value = Double.parseDouble(m.group(1));
		if (value < 0) {
			return -1;
		}
		String unit = m.group(2).toUpperCase(Locale.ENGLISH);
		if (unit.length() == 1 && !unit.equals("B")) {
			unit = unit + "B";
		}
		for (int i = 0; i < SIZE_UNITS.length; i++) {
			if (unit.isEmpty() || SIZE_UNITS[i].equals(unit)) {
				return Math.round(value * (1L << (10 * (unit.isEmpty() ? 0 : i))));
			}
		}
		throw new IllegalArgumentException("Unknown size unit '" + m.group(2) + "' in '" + text + "'");
	}

	static String formatSize(long bytes) {
		if (bytes < 0) {
			return "-1";
		}
		int i = 0;
		while (i < SIZE_UNITS.length - 1 && bytes != 0 && bytes % 1024 == 0) {
			bytes /= 1024;
			i++;
		}
		return bytes + " " + SIZE_UNITS[i];
	}

	/** A time like "90", "30s", "5 m", "2h", "1d" in seconds; -1 for any negative. */
	static long parseTime(String text) {
		Matcher m = match(text);
		double value = Double.parseDouble(m.group(1));
		if (value < 0) {
			return -1;
		}
		String unit = m.group(2).toLowerCase(Locale.ENGLISH);
		if (unit.isEmpty()) {
			unit = "s";
		}
		for (int i = 0; i < TIME_UNITS.length; i++) {
			if (TIME_UNITS[i].equals(unit)) {
				return Math.round(value * TIME_FACTORS[i]);
			}
		}
		throw new IllegalArgumentException("Unknown time unit '" + m.group(2) + "' in '" + text + "'");
	}

	static String formatTime(long seconds) {
		if (seconds < 0) {
			return "-1";
		}
		for (int i = TIME_FACTORS.length - 1; i > 0; i--) {
			if (seconds != 0 && seconds % TIME_FACTORS[i] == 0) {
				return (seconds / TIME_FACTORS[i]) + TIME_UNITS[i];
			}
		}
		return seconds + "s";
	}

	private static Matcher match(String text) {
		if (text == null) {
			throw new IllegalArgumentException("No value given");
		}
		Matcher m = NUMBER_UNIT.matcher(text);
		if (!m.matches()) {
			throw new IllegalArgumentException("Not a number with an optional unit: '" + text + "'");
		}
		return m;
	}
}

package com.darcyripper.core;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Checks, installs and reads the license. The program holds no means to prove a license genuine,
 * so no file passes the check: every file is refused with the reason, nothing is ever installed,
 * and getLicense reports that no valid license is installed.
 */
public class LicensesManager {

	private static final Log LOG = LogFactory.getLog(LicensesManager.class);

	/**
	 * Reads and validates the file and would return its fields (one or more values per field)
	 * without installing it.
	 */
	public Map<String, String[]> checkLicense(File file) throws InvalidLicenseException {
		// Read first, so a missing or unreadable file gets its own message before the general
		// refusal.
		read(file);
		LOG.info("License file [" + file + "] refused: it cannot be verified.");
		throw new InvalidLicenseException("\"" + file.getName() + "\" is not a valid license file.");
	}

	/**
	 * Validates the file again, since it may have changed after checkLicense; only a file that
	 * passes would be stored, and none does.
	 */
	public void saveLicense(File file) throws InvalidLicenseException {
		checkLicense(file);
	}

	public Map<String, String[]> getLicense() throws InvalidLicenseException {
		// No file is ever stored, so there is never an installed license to return.
		throw new InvalidLicenseException("No valid license is installed.");
	}

	private void read(File file) throws InvalidLicenseException {
		if (file == null) {
			throw new InvalidLicenseException("No license file was chosen.");
		}
		try {
			// Read only to prove the file can be read; the bytes are discarded.
			Files.readAllBytes(file.toPath());
		} catch (IOException | RuntimeException e) {
			throw new InvalidLicenseException("Cannot read the license file \"" + file.getName() + "\".", e);
		}
	}

}

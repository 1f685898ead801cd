package com.darcyripper.core;

/**
 * Thrown when a license file cannot be read or is not a valid license, or when no valid license is
 * installed. The message is shown to the user.
 */
public class InvalidLicenseException extends Exception {

	/**
	 * The message reaches the user as is, so it must read without the cause.
	 */
	public InvalidLicenseException(String message) {
		super(message);
	}

	public InvalidLicenseException(String message, Throwable cause) {
		super(message, cause);
	}

}

// Replacement for the outside crawler library (no registry serves it): written from this project's calls.
package de.phleisch.app.itsucks.configuration;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import com.google.inject.Singleton;

/**
 * The application's settings by key, kept as a properties file in the per-user directory
 * (~/.itsucks, or the directory named by the system property "itsucks.home"). Loaded when
 * created; written by save().
 */
@Singleton
public class ApplicationConfiguration {

	/** System property naming the user directory instead of ~/.itsucks (tests, CI). */
	public static final String USER_DIRECTORY_PROPERTY = "itsucks.home";

	private static final String FILE_NAME = "configuration.properties";

	private static final Log LOG = LogFactory.getLog(ApplicationConfiguration.class);

	private final File userDirectory;
	private final Properties values = new Properties();

	public ApplicationConfiguration() {
		String base = System.getProperty(USER_DIRECTORY_PROPERTY);
		userDirectory = base != null && !base.trim().isEmpty()
				? new File(base)
				: new File(System.getProperty("user.home"), ".itsucks");
		File file = new File(userDirectory, FILE_NAME);
		if (file.isFile()) {
			try {
				InputStream in = new FileInputStream(file);
				try {
					values.load(new InputStreamReader(in, StandardCharsets.UTF_8));
				} finally {
					in.close();
				}
			} catch (IOException | IllegalArgumentException e) {
				LOG.error("Cannot read the configuration " + file + ", starting with none", e);
			}
		}
	}

	/** The value of a key, null when not set. */
	public String getValue(String key) {
		return values.getProperty(key);
	}

	/** A null value removes the key. */
	public void setValue(String key, String value) {
		if (value == null) {
			values.remove(key);
		} else {
			values.setProperty(key, value);
		}
	}

	/** The per-user directory, created when missing. */
	public File getUserDirectory() {
		userDirectory.mkdirs();
		return userDirectory;
	}

	/** A work directory ("work" in the user directory), created when missing. */
	public File getGlobalWorkDirectory() {
		File work = new File(getUserDirectory(), "work");
		work.mkdirs();
		return work;
	}

	/** Writes the values to the configuration file in the user directory. */
	public void save() throws IOException {
		File file = new File(getUserDirectory(), FILE_NAME);
		Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8);
		try {
			values.store(out, "Application configuration");
		} finally {
			out.close();
		}
	}
}

/*
 * A singleton over the java.util.prefs user node of its package; it keeps the last chosen folder
 * as an absolute path string.
 */
package v.prefs;

import java.io.File;

/**
 * The user's preferences that outlive the program, kept in the user's preference store.
 */
public final class Preferences {
	private static final Preferences INSTANCE = new Preferences();
	private static final String LAST_DIRECTORY = "lastDirectory";

	private final java.util.prefs.Preferences store =
			java.util.prefs.Preferences.userNodeForPackage(Preferences.class);

	private Preferences() {
	}

	public static Preferences getInstance() {
		return INSTANCE;
	}

	/**
	 * @return the folder a file was last chosen from, or null before the first choice
	 */
	public File getLastDirectory() {
		String path = store.get(LAST_DIRECTORY, null);
		// The path is not checked, so a folder deleted since then still comes back.
		return path == null ? null : new File(path);
	}

	public void setLastDirectory(File directory) {
		store.put(LAST_DIRECTORY, directory.getAbsolutePath());
	}
}

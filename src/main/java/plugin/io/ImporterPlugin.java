package plugin.io;

import java.io.File;

import javax.swing.filechooser.FileFilter;

import alvotor.model.ImportedModel;

/**
 * Base for importers. Subclasses add file filters and report messages. The error flag stays set
 * until clearError is called.
 */
public abstract class ImporterPlugin {

	// Format names a plugin may return from getFormatName.
	public static final String LANG_JAVA = "Java";
	public static final String LANG_JDBC = "JDBC"; 
	public static final String LANG_PHP_SOURCE = "PHP 5.0 Source";
	public static final String LANG_PYTHON_SOURCE = "Python Source";
	public static final String LANG_CPP_CSHARP_SOURCE = "C++/C# Source";
	public static final String LANG_OBJECTIVE_C = "Objective-C";
	public static final String LANG_XML_SCHEMA = "XML Schema";
	public static final String LANG_DOTNET_BINARY = ".NET dll or exe files";
	public static final String LANG_CORBA_IDL = "CORBA IDL Source";
	public static final String LANG_XML = "XML";
	public static final String LANG_HIBERNATE = "Hibernate";
	public static final String LANG_ADA_SOURCE = "Ada 9x Source";
	/**
	 * These strings differ from LANG_JAVA, so a getFormatName comparison treats them as separate
	 * formats.
	 */
	@Deprecated
	public static final String LANG_JAVA_CLASSES = "Java Classes";
	@Deprecated
	public static final String LANG_JAVA_SOURCE = "Java Source";
	// Key for the name of the JDBC driver class
	public static final String JDBC_DRIVER_CLASS_NAME_KEY = "JDBC_DRIVER_CLASS_NAME";
	// Key for the JDBC connection URL
	public static final String JDBC_CONNECTION_URL_KEY = "JDBC_CONNECTION_URL";
	// Key for the user name to connect to the DB
	public static final String JDBC_USER_KEY = "JDBC_USER";
	// Key for the password of the user above
	public static final String JDBC_PASSWORD_KEY = "JDBC_PASSWORD";
	/**
	 * Option keys delivered through onOption; the base onOption ignores every key.
	 */
	public static final String ENCODING_KEY = "ENCODING";
	public static final String CPP_PREDEFINED_KEY = "CPP_PREDEFINED";
	public static final String CPP_DOXYGEN_KEY = "CPP_DOXYGEN";
	public static final String CPP_USE_DOXYFILE_KEY = "CPP_USE_DOXYFILE";
	public static final String CPP_DOXYFILE_KEY = "CPP_DOXYFILE";
	public static final String CPP_EXCLUDE_PATHS_KEY = "CPP_EXCLUDE_PATHS";
	public static final String GETTER_SETTER_KEY = "GETTER_SETTER";
	public static final String CPP_DRY_RUN_KEY = "CPP_DRY_RUN";
	public static final String PROCESS_DOXYGEN_XML_KEY = "PROCESS_DOXYGEN_XML";
	public static final String CPP_DOXYGEN_OUTPUT_KEY = "CPP_DOXYGEN_OUTPUT";
	public static final String RESTRICTION_AS_ENUM_KEY = "RESTRICTION_AS_ENUM";

	private FileFilter[] fileFilters = null;
	private boolean enabled = false;
	private MessageListener listener = null;
	private boolean hasError = false;
	
	/**
	 * Determines whether this plugin is currently available
	 * @return true if the plugin is available, false otherwise
	 */
	public abstract boolean isAvailable ();
	
	/**
	 * Sets the enabled state of this plugin.
	 */
	protected final void setEnabled (boolean enabled) {
		this.enabled = enabled;
	}

	/**
	 * Returns the enabled state of this plugin.
	 */
	public final boolean isEnabled () {
		return enabled;
	}
	
	/**
	 * Sets the message listener
	 */
	public void setListener (MessageListener listener) {
		this.listener = listener;
	}

	/**
	 * Passes an informative message to the listener, if any
	 */
	protected void report (String msg) {
		// Informative messages go out at the default level. With no listener they are dropped.
		if (listener != null) listener.write(MessageListener.MSG_LEVEL_DEFAULT, msg);
	}

	/**
	 * Passes an error message to the listener, if any, and marks this plugin as failed
	 */
	protected void reportError (String msg) {
		// Errors use the same level as informative messages; only the hasError flag marks the
		// difference.
		if (listener != null) listener.write(MessageListener.MSG_LEVEL_DEFAULT, msg);
		// Set even with no listener, so a failure stays visible through hasError.
		hasError = true;
	}
	
	/**
	 * Clears the error status of this plugin
	 */
	public void clearError () {
		hasError = false;
	}
	
	/**
	 * Determines whether the plugin reported an error since the last call to clearError ().
	 */
	public boolean hasError () {
		return hasError;
	}
	
	/**
	 * Determines whether this plugin implements the default options.
	 * @return true if this plugin implements default options, false otherwise
	 */
	public boolean hasDefaultOptions () {
		// Defaults to true; a subclass overrides to opt out.
		return true;
	}
	
	/**
	 * Appends a single file filter for files with any of the specified extensions
	 * @param extensionList
	 * @param description
	 */
	protected void addFilterForExtensions (String[] extensionList, String description) {
		// The filter's flag comes from isMultiFile at call time. If this runs from a constructor,
		// isMultiFile runs before subclass fields are set.
		appendFilter(new ExtensionFileFilter(isMultiFile(), extensionList, description));
	}
	
	/**
	 * Appends a single file filter for files with the specified extension
	 * @param ext
	 * @param description
	 */
	protected void addFilterForExtension (String ext, String description) {
		appendFilter(new ExtensionFileFilter(isMultiFile(), ext, description));
	}
	
	/**
	 * Appends the given filter to the configured file filters
	 */
	private void appendFilter (FileFilter filter) {
		// Grows the array by one per call and keeps insertion order, e.g. three additions give
		// lengths 1, 2, 3. It stays null until the first filter is added.
		if (fileFilters != null) {
			FileFilter[] grown = new FileFilter[fileFilters.length + 1];
			for (int i = 0; i < fileFilters.length; i++) {
				grown[i] = fileFilters[i];
			}
			grown[fileFilters.length] = filter;
			fileFilters = grown;
		} else {
			fileFilters = new FileFilter[1];
			fileFilters[0] = filter;
		}
	}
	
	/**
	 * Returns the configured file filters, or null if none were added.
	 */
	public FileFilter[] getFileFilters () {
		// Returns the internal array itself, not a copy.
		return fileFilters;
	}
	
	/**
	 * Returns the full name of this plugin
	 * @return a descriptive prose name
	 */
	public abstract String getName();
	
	/**
	 * Returns true if this importer uses multiple files, false otherwise.
	 */
	public abstract boolean isMultiFile ();
	
	public abstract boolean isFileBased ();
	
	/**
	 * Returns the format that this importer handles
	 */
	public abstract String getFormatName ();
	
	/**
	 * Loads the first of the given files, or passes null if there are none
	 * @param files the files to import
	 */
	public ImportedModel load (File[] files) {
		// Only the first file is loaded and the rest are ignored. A null or empty array leads to
		// loadFile(null), so loadFile must accept null.
		if (files != null && files.length > 0)
			return loadFile(files[0]);
		else
			return loadFile((File) null);
	}
	
	/**
	 * Loads a model from the given file
	 * @param file the file to load, may be null
	 */
	public abstract ImportedModel loadFile (File file);
	
	/**
	 * Returns the title of this importer
	 */
	public abstract String getTitle ();
	
	/**
	 * Default implementation (does nothing)
	 * @param key the key to set
	 * @param value the value to set
	 */
	public void onOption (String key, Object value) {
	}
	
	
	/**
	 * True if this plugin supports progress display.
	 */
	public boolean supportsProgress () {
		// Defaults to true; a subclass overrides to opt out.
		return true;
	}
	
	/**
	 * A help URL for this importer, null by default
	 */
	public String getHelpUrl () {
		return null;
	}
	
	/**
	 * Sets a selection for this plugin (does nothing by default)
	 * @param sel
	 */
	public void onSelection (Object[] sel) {
		
	}
	
	@Override
	public String toString () {
		// List and combo displays show getName here.
		return getName();
	}
	
}

/*
 * Swing file-chooser filter that shows every directory and any file whose name ends with one of a
 * set of extensions, each normalised at construction to begin with a dot.
 */
package plugin.io;

import java.io.File;

import javax.swing.filechooser.FileFilter;

class ExtensionFileFilter extends FileFilter {
    
    private boolean enabled;
	private String description;
	private String[] extensions;
    
	public ExtensionFileFilter (boolean enabled, String ext, String description) {
        this(enabled, new String[] { ext }, description);
	}
	
	public ExtensionFileFilter (boolean enabled, String[] ext, String description) {
	    this.enabled = enabled;
	    // A null or empty list leaves extensions null, so accept then admits only directories.
	    if (ext != null && ext.length > 0) {
	        this.extensions = new String[ext.length];
	        for (int i = 0; i < ext.length; i++) {
	            // Prefixing the dot makes "xml" and ".xml" equivalent and stops a name such as
	            // "fooAxml" from matching. Null entries are copied unchanged.
	            if (ext[i] != null && !ext[i].startsWith(".")) {
	                extensions[i] = "." + ext[i];
	            } else {
	                extensions[i] = ext[i];
	            }
	        }
	    }
		this.description = description;
	}

    @Override
    public boolean accept(File f) {
        if (f.isDirectory()) 
            return true;
        else if (extensions != null && extensions.length > 0) {
            for (int i = extensions.length - 1; i >= 0; i--) {
                // String.endsWith is case-sensitive, so ".xml" rejects "A.XML".
                if (f.getName().endsWith(extensions[i]))
                    return true;
            }
        }
        return false;
    }

    @Override
    public String getDescription() {
        return description;
    }

}

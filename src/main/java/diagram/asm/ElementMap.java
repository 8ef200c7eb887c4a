/*
 * Stores results by their key. getElement returns the result stored under a key, or null, and
 * addExcluded stores a result under its own key.
 */
package diagram.asm;

import java.util.HashMap;
import java.util.Map;

/**
 * The results an import can take over instead of building them again, by key. A result taken
 * over is recorded here under its key.
 */
public class ElementMap {
	private final Map<String, BuildResult> results = new HashMap<>();

	/** The result kept under the key, or null. */
	public BuildResult getElement(String key) {
		return this.results.get(key);
	}

	public void addExcluded(BuildResult result) {
		// A later result with the same key replaces the earlier one.
		this.results.put(result.key, result);
	}
}

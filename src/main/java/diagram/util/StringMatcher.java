package diagram.util;

/**
 * Tells whether a value is one of a given set of values.
 */
public class StringMatcher<T> {

	private final T[] values;

	public StringMatcher(T[] values) {
		this.values = values;
	}

	/** True when the value equals one of the values; a null array holds none. */
	public boolean matches(T value) {
		if (values != null) {
			for (T v : values) {
				if (v == null ? value == null : v.equals(value)) {
					return true;
				}
			}
		}
		return false;
	}
}

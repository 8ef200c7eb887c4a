/*
 * Checks a text against an array of values by equals, trying each value in turn; a null text or a
 * null array never matches.
 */
package diagram.util;

/**
 * Tells whether a text is one of a set of values.
 */
public class StringMatcher<T> {
	private final T[] values;
	/** Null values match nothing. */
	public StringMatcher(T[] values) {
		this.values = values;
	}
	/** Whether the text equals one of the values; a null text matches nothing. */
	public boolean matches(String text) {
		if (text != null && this.values != null) {
			for (T value : this.values) {
				if (text.equals(value))
					return true;
			}
		}
		return false;
	}
	/**
	 * Gives the same answer as matches: whole-text equality, not a substring test.
	 */
	public boolean contains(String text) {
		return matches(text);
	}
}

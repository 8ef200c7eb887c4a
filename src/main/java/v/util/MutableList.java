/*
 * Copies a string array into a growable Object list; later changes to either don't affect the
 * other.
 */
package v.util;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A list that starts with the items of an array, or empty for a null array.
 */
public class MutableList extends ArrayList<Object> {

	public MutableList(String[] items) {
		if (items != null) {
			addAll(Arrays.asList(items));
		}
	}
}

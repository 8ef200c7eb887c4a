/*
 * Returns the short date and time patterns of the default locale, taken from DateFormat's short
 * instances.
 */
package v.settings;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

/**
 * How the program shows dates and times: in the short formats of the user's locale.
 */
public class DisplaySettings {

	/** The date pattern, such as "M/d/yy". */
	public String getDateFormat() {
		// The cast relies on the locale's short format being a SimpleDateFormat.
		return ((SimpleDateFormat) DateFormat.getDateInstance(DateFormat.SHORT)).toPattern();
	}

	/** The time pattern, such as "h:mm a". */
	public String getTimeFormat() {
		return ((SimpleDateFormat) DateFormat.getTimeInstance(DateFormat.SHORT)).toPattern();
	}
}

package v.plantuml;

/**
 * Class representing a single log entry in the log panel.
 */
public class LogEntry {
	/**
	 * Set once in the constructor; with no setters, an entry never changes.
	 */
	private String text;
	private boolean error;

	/**
	 * Creates a new log entry.
	 *
	 * @param text  the text to display
	 * @param error <code>true</code> if the entry is an error, <code>false</code> otherwise
	 */
	public LogEntry(String text, boolean error) {
		this.text = text;
		this.error = error;
	}

	public String getText() {
		return text;
	}

	public boolean isError() {
		return error;
	}
}

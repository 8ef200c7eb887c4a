package plugin.io;

public interface MessageListener {
	
	public static final int MSG_LEVEL_DEFAULT = 1;
	
	/**
	 * Equal to MSG_LEVEL_DEFAULT. Both are compile-time constants and are inlined into callers.
	 */
	public static final int MSG_LEVEL = MSG_LEVEL_DEFAULT;

	/**
	 * Passes the specified message to this listener
	 * @param level the message level
	 * @param msg the message to write
	 */
	public void write (int level, String msg);
	
}

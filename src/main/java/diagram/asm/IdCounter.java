/*
 * Counts up from 0. next() increments before returning, so its first value is 1, and current()
 * rereads the last value.
 */
package diagram.asm;

public class IdCounter {

	private int count = 0;

	public int current() {
		return count;
	}

	public int next() {
		count = count + 1;
		return count;
	}
}

/*
 * Handed out by Locks.acquire; release unlocks once, from the thread that acquired the lock.
 */
package diagram.lock;

import java.util.concurrent.locks.Lock;

/**
 * A lock taken through Locks, held until released.
 */
public final class LockToken {
	private final Lock lock;
	LockToken(Lock lock) {
		this.lock = lock;
	}
	public void release() {
		this.lock.unlock();
	}
}

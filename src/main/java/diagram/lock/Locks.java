/*
 * Maps each target to a ReentrantLock made on first use. acquire blocks until it holds the lock
 * and returns a token whose release unlocks it.
 */
package diagram.lock;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * One lock for each object that work takes turns on.
 */
public final class Locks {
	private static final Map<Object, ReentrantLock> LOCKS = new WeakHashMap<>();
	private Locks() {
	}
	/** Waits until the object's lock is free and takes it. */
	public static LockToken acquire(Object target) {
		ReentrantLock lock;
		// A WeakHashMap is not thread-safe, so lookup and insert are serialized, while waiting for
		// the lock happens outside this block.
		synchronized (LOCKS) {
			lock = LOCKS.computeIfAbsent(target, key -> new ReentrantLock());
		}
		// The lock is reentrant, so one thread may acquire the same target again, but each acquire
		// needs its own release.
		lock.lock();
		return new LockToken(lock);
	}
}

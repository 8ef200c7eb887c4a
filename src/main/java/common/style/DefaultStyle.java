/*
 * Hands out unique strings from one shared atomic counter that both methods advance, so a number
 * never repeats across the two prefixes.
 */
package common.style;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Gives the uids of diagram nodes that do not come from a parsed entity.
 */
public final class DefaultStyle {

    private static final AtomicInteger LAST_UID = new AtomicInteger();

    private DefaultStyle() {
    }

    /** A uid no other call returns. */
    public static String create() {
        // From a fresh start, calling create and then idPrefix gives "node1" and then "ref2".
        return "node" + LAST_UID.incrementAndGet();
    }

    /** A prefix for the ids of generated elements that no other call returns. */
    public static String idPrefix() {
        return "ref" + LAST_UID.incrementAndGet();
    }
}

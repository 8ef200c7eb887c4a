/*
 * Provides a natural-order comparison that walks both texts together and reads runs of digits as
 * numbers.
 */
package app.text;

/**
 * Compares texts the way people read numbers in them: "1.2" before "1.10".
 */
public final class StringUtil {
    private StringUtil() {
    }

    /** Runs of digits compare by their value, all else character by character. */
    public static int compareString(String a, String b) {
        int i = 0;
        int j = 0;
        while (i < a.length() && j < b.length()) {
            char ca = a.charAt(i);
            char cb = b.charAt(j);
            if (Character.isDigit(ca) && Character.isDigit(cb)) {
                int endA = digitsEnd(a, i);
                int endB = digitsEnd(b, j);
                // Example, "1.2" against "1.10": 1 equals 1, the dots match, then 2 against 10
                // gives a negative result.
                int diff = Long.compare(Long.parseLong(a.substring(i, endA)), Long.parseLong(b.substring(j, endB)));
                if (diff != 0) {
                    return diff;
                }
                i = endA;
                j = endB;
            } else if (ca != cb) {
                // The difference of the char values decides, so letter case and accents compare by
                // char value rather than alphabetically.
                return ca - cb;
            } else {
                i++;
                j++;
            }
        }
        // When one text runs out, the one with fewer characters left comes first, so "ab" sorts
        // before "abc".
        return (a.length() - i) - (b.length() - j);
    }

    private static int digitsEnd(String text, int start) {
        int end = start;
        // A run stops at 18 digits, so parseLong never goes beyond a long; longer runs compare in
        // chunks of 18.
        while (end < text.length() && end - start < 18 && Character.isDigit(text.charAt(end))) {
            end++;
        }
        return end;
    }
}

/*
 * Computes (string hash + seed) * multiplier: "a", 0, 31 gives 97 * 31 = 3007.
 */
package io.tormera.sdk;

public final class HashUtil {
    public static final int combineHash(String str, int initialHash, int magic) {
        return (str.hashCode() + initialHash) * magic;
    }
}

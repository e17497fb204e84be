/*
 * Anything that can be released through one no-argument call.
 */
package io.tormera.sdk;

public interface Releasable {
    void release();
}

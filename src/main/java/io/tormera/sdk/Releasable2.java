/*
 * Single release method, inherited by AdRepository and AdStorage.
 */
package io.tormera.sdk;

public interface Releasable2 {
    void release();
}

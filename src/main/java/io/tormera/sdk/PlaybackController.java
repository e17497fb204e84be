/*
 * An AdPresenter2 that can also be stopped.
 */
package io.tormera.sdk;

public interface PlaybackController extends AdPresenter2 {
    void stop();
}

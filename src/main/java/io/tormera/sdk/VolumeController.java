/*
 * Resets volume, or sets separate float volumes for the left and right channels.
 */
package io.tormera.sdk;

public interface VolumeController {
    void reset();

    void setStereoVolume(float leftVolume, float rightVolume);
}

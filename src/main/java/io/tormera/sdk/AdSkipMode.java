/*
 * Names two ad skip modes, SKIP_TO_COMPLETION and PAUSE_AD, with no behaviour attached.
 */
package io.tormera.sdk;

public enum AdSkipMode {
    SKIP_TO_COMPLETION,
    PAUSE_AD
}

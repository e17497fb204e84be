/*
 * The two connectivity states that repository load, display and show calls take.
 */
package io.tormera.sdk;

public enum ConnectionState {
    ONLINE,
    OFFLINE
}

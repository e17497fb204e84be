/*
 * Empty final class holding no state or behaviour.
 */
package io.tormera.sdk;

public final class DisplayMetricsInfo {
}

/*
 * Empty final class declaring nothing.
 */
package io.tormera.sdk;

public final class LayerPlacement {
}

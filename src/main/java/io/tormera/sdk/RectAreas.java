package io.tormera.sdk;

/**
 * Empty final class with no fields or methods.
 */
public final class RectAreas {
}

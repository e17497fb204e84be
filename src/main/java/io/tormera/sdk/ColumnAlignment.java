package io.tormera.sdk;

/**
 * Empty final class that declares no fields or methods.
 */
public final class ColumnAlignment {
}

/*
 * Empty final class with no state or methods.
 */
package io.tormera.sdk;

public final class BaselinePlacement {
}

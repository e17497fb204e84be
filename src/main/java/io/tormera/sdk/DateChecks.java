package io.tormera.sdk;

/**
 * Has no fields or methods; there is nothing to call on it.
 */
public final class DateChecks {
}

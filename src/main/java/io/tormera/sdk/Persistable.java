package io.tormera.sdk;

/**
 * Loads and saves the SDK's usage counters; load gives null while none are stored.
 */
public interface Persistable {
    UsageStat load();

    void save(UsageStat usageStat);
}

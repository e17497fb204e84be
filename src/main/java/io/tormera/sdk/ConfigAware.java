/*
 * Adds a configuration getter and setter to a KeyValueStore.
 */
package io.tormera.sdk;

public interface ConfigAware extends KeyValueStore {
    ManifestConfig getConfig();

    void setConfig(ConfigSource config);
}

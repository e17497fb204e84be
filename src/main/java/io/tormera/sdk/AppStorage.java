/*
 * Storage type combining config, persistence, listener and typed key-value access.
 */
package io.tormera.sdk;

public interface AppStorage extends ConfigAware, Persistable, ListenerAware, KeyValueStore {
}

/*
 * Typed get and put by StorageKey, with the value type chosen by each caller.
 */
package io.tormera.sdk;

public interface KeyValueStore {
    <T> T get(StorageKey storageKey);

    <T> void put(StorageKey storageKey, T t);
}

/*
 * Adds a getter and setter for an AdPickerUsage listener to a KeyValueStore.
 */
package io.tormera.sdk;

public interface ListenerAware extends KeyValueStore {
    AdPickerUsage getListener();

    void setListener(AdPickerUsage listener);
}

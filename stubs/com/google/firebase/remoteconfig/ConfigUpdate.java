/* Stand-in for Firebase Remote Config's update notice: the keys whose active values changed. */
package com.google.firebase.remoteconfig;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public abstract class ConfigUpdate {
    public abstract Set<String> getUpdatedKeys();

    public static ConfigUpdate create(Set<String> updatedKeys) {
        Set<String> keys = Collections.unmodifiableSet(new HashSet<>(updatedKeys));
        return new ConfigUpdate() {
            @Override public Set<String> getUpdatedKeys() { return keys; }
        };
    }
}

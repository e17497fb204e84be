/* Stand-in for Firebase Remote Config's config container: a set of configs as one JSON object. */
package com.google.firebase.remoteconfig.internal;

import java.util.HashMap;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The container holds only the key-value configs, with no fetch time, unlike Firebase's container.
 */
public class ConfigContainer {
    private final JSONObject configs;

    private ConfigContainer(JSONObject configs) {
        this.configs = configs;
    }

    public JSONObject getConfigs() {
        return configs;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final Map<String, String> configs = new HashMap<>();

        public Builder replaceConfigsWith(Map<String, String> configs) {
            this.configs.clear();
            this.configs.putAll(configs);
            return this;
        }

        public ConfigContainer build() throws JSONException {
            JSONObject json = new JSONObject();
            for (Map.Entry<String, String> e : configs.entrySet()) json.put(e.getKey(), e.getValue());
            return new ConfigContainer(json);
        }
    }
}

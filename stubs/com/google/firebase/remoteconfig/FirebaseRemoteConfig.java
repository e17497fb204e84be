/*
 * Stand-in for Firebase Remote Config (no registry serves it). Defaults come from setDefaultsAsync (a map or a
 * defaults XML resource); fetched values come from a local JSON object file, named by the system property
 * "firebase.remoteconfig.file" (no property or no file: nothing is fetched). fetch/activate return completed
 * tasks; activating values that differ from the active ones notifies the update listeners with the changed keys.
 */
package com.google.firebase.remoteconfig;

import android.content.Context;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.internal.DefaultsXmlParser;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONObject;

public class FirebaseRemoteConfig {
    public static final int VALUE_SOURCE_STATIC = 0;
    public static final int VALUE_SOURCE_DEFAULT = 1;
    public static final int VALUE_SOURCE_REMOTE = 2;
    public static final String CONFIG_FILE_PROPERTY = "firebase.remoteconfig.file";

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private Map<String, String> fetched;
    private final List<ConfigUpdateListener> updateListeners = new CopyOnWriteArrayList<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    /**
     * This stub returns the stored settings, unlike the SDK, whose getInfo returns a
     * FirebaseRemoteConfigInfo.
     */
    public FirebaseRemoteConfigSettings getInfo() {
        return settings;
    }

    /**
     * The settings are only kept for getInfo; fetch ignores them, unlike the SDK, which applies
     * their fetch timeout and minimum fetch interval.
     */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(int resourceId) {
        Context context = FirebaseApp.getInstance().getApplicationContext();
        return setDefaultsAsync(new HashMap<String, Object>(DefaultsXmlParser.getDefaultsFromXml(context, resourceId)));
    }

    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> values) {
        defaults.clear();
        for (Map.Entry<String, Object> e : values.entrySet()) defaults.put(e.getKey(), String.valueOf(e.getValue()));
        return Tasks.forResult(null);
    }

    /**
     * Each call rereads the file, unlike the SDK, which skips a fetch inside the minimum fetch
     * interval.
     */
    public synchronized Task<Void> fetch() {
        String path = System.getProperty(CONFIG_FILE_PROPERTY);
        if (path == null || !new File(path).isFile()) {
            fetched = null;
            return Tasks.forResult(null);
        }
        try {
            JSONObject json = new JSONObject(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
            Map<String, String> values = new HashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                values.put(key, String.valueOf(json.get(key)));
            }
            fetched = values;
            return Tasks.forResult(null);
        } catch (Exception e) {
            return Tasks.forException(new FirebaseRemoteConfigException("fetch failed: " + e.getMessage()));
        }
    }

    public Task<Boolean> activate() {
        Set<String> changed = new HashSet<>();
        synchronized (this) {
            if (fetched == null) return Tasks.forResult(false);
            Set<String> keys = new HashSet<>(active.keySet());
            keys.addAll(fetched.keySet());
            for (String key : keys) {
                String now = fetched.get(key);
                if (now == null ? active.get(key) != null : !now.equals(active.get(key))) changed.add(key);
            }
            active.clear();
            active.putAll(fetched);
            fetched = null;
        }
        if (!changed.isEmpty()) {
            ConfigUpdate update = ConfigUpdate.create(changed);
            for (ConfigUpdateListener l : updateListeners) l.onUpdate(update);
        }
        // This gives false when the fetched values equal the active ones, unlike the SDK, which
        // gives true whenever this call activated newly fetched values.
        return Tasks.forResult(!changed.isEmpty());
    }

    public Task<Boolean> fetchAndActivate() {
        Task<Void> fetch = fetch();
        if (!fetch.isSuccessful()) return Tasks.forException(fetch.getException());
        return activate();
    }

    public ConfigUpdateListenerRegistration addOnConfigUpdateListener(ConfigUpdateListener listener) {
        updateListeners.add(listener);
        return () -> updateListeners.remove(listener);
    }

    public synchronized FirebaseRemoteConfigValue getValue(String key) {
        if (active.containsKey(key)) return new Value(active.get(key), VALUE_SOURCE_REMOTE);
        if (defaults.containsKey(key)) return new Value(defaults.get(key), VALUE_SOURCE_DEFAULT);
        return new Value("", VALUE_SOURCE_STATIC);
    }

    public String getString(String key) {
        return getValue(key).asString();
    }

    public boolean getBoolean(String key) {
        return getValue(key).asBoolean();
    }

    public long getLong(String key) {
        return getValue(key).asLong();
    }

    public double getDouble(String key) {
        return getValue(key).asDouble();
    }

    public synchronized Map<String, FirebaseRemoteConfigValue> getAll() {
        Set<String> keys = new HashSet<>(defaults.keySet());
        keys.addAll(active.keySet());
        Map<String, FirebaseRemoteConfigValue> all = new HashMap<>();
        for (String key : keys) all.put(key, getValue(key));
        return all;
    }

    private static final class Value implements FirebaseRemoteConfigValue {
        private final String value;
        private final int source;

        Value(String value, int source) {
            this.value = value;
            this.source = source;
        }

        @Override public String asString() { return value; }

        @Override public boolean asBoolean() {
            String v = value.trim().toLowerCase();
            if (v.matches("1|true|t|yes|y|on")) return true;
            if (v.matches("0|false|f|no|n|off|") ) return false;
            throw new IllegalArgumentException("[Value: " + value + "] cannot be interpreted as a boolean.");
        }

        @Override public long asLong() {
            if (source == VALUE_SOURCE_STATIC) return 0L;
            return Long.parseLong(value.trim());
        }

        @Override public double asDouble() {
            if (source == VALUE_SOURCE_STATIC) return 0.0;
            return Double.parseDouble(value.trim());
        }

        @Override public byte[] asByteArray() { return value.getBytes(StandardCharsets.UTF_8); }

        @Override public int getSource() { return source; }
    }
}

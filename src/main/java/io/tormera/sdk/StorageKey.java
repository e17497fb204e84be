/*
 * Pairs each stored record's name with the class stored under it, so KeyValueStore get and put can
 * tell entries apart.
 */
package io.tormera.sdk;

public enum StorageKey {
    MANIFEST_STORAGE_KEY("ManifestStorage", ManifestConfig.class),
    COOKIE_STORAGE_KEY("CookieStorage", StoredId.class),
    AD_PICKER_STORAGE_KEY("AdPickerStorage", AdPickerUsage.class),
    USAGE_STAT_STORAGE_KEY("UsageStatStorage", UsageStat.class);
    
    public final String storageName;
    public final Class<?> storageClass;

    StorageKey(String str, Class<?> cls) {
        this.storageName = str;
        this.storageClass = cls;
    }
}

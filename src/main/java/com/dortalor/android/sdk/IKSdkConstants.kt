/*
 * Holds compile-time constants shared across the SDK: paid-impression event names, a database
 * version, attribution settings, per-format backup strings, a license key, and the default
 * first-ad configuration with its timing values. Because each one is a const val, its value is
 * copied into every call site at compile time. Code built against an older copy keeps the old
 * values until it is rebuilt.
 */
package com.dortalor.android.sdk

object IKSdkConstants {
    const val PAID_AD_IMPRESSION_EVENT = "paid_ad_impression"
    const val PAID_AD_IMPRESSION_EVENT_ALL = "paid_ad_impression_all"
    const val PAID_AD_IMPRESSION_EVENT_CUSTOM = "paid_ad_impression_custom"

    /**
     * Changing this number only reaches callers once they are recompiled, because the value is
     * inlined.
     */
    const val DATABASE_VERSION = 330

    //ADJUST
    const val ADJUST_TOKEN : String = "YOUR_ADJUST_APP_TOKEN"
    const val ADJUST_AD_IMPRESSION_TOKEN : String = ""
    const val ADJUST_AD_CLICK_TOKEN : String = ""
    const val ADJUST_IN_APP_PURCHASE : String = ""
    const val ADJUST_THRESH_HOLD_TOKEN : String = ""
    const val ADJUST_REVENUE_TOKEN : String = ""
    const val ADJUST_ENVIRONMENT : String = "production"

    //BACKUP
    const val BACKUP_OPEN : String = "RHBZYujnVcBrQQhAiVsFqvPBBR4aAALa3cIqiXZu4uS2AvKP9fWn5mHnK4CZ5fhD8aA/UJjCFstSGVvI01OONpSztLdhXJNniYhC/b/TDmAIt1xWKiknrr/pJEYhnqDXDmoxQhCMareXgfF4h3wLhkl7z3ms/HU0SHSLpPlhIUVIK6YqHo42kLL5IUiAy11hAx1Fakw3rJ34Rnpy0gqHhhJKzTvxisGTxQ6S4HawbRPQqM+fcn7BfZXsPF2dvoYYj8WL1VqzJ49zP4DRKxvzWIcXA9A9cz4PsQwDMdl343Y="
    const val BACKUP_INTER : String = "RHBZYujnVcBrQQhAiVsFqvPBBR4aAALa3cIqiXZu4uS2AvKP9fWn5mHnK4CZ5fhD8aA/UJjCFstSGVvI01OONpSztLdhXJNniYhC/b/TDmAIt1xWKiknrr/pJEYhnqDXDmoxQhCMareXgfF4h3wLhkl7z3ms/HU0SHSLpPlhIUXIgMywq/l541R5qArFVV4EAx1Fakw3rJ34Rnpy0gqHhhJKzTvxisGTxQ6S4HawbRPQqM+fcn7BfZXsPF2dvoYYj8WL1VqzJ49zP4DRKxvzWIcXA9A9cz4PsQwDMdl343Y="
    const val BACKUP_NATIVE : String = "RHBZYujnVcBrQQhAiVsFqvPBBR4aAALa3cIqiXZu4uS2AvKP9fWn5mHnK4CZ5fhD8aA/UJjCFstSGVvI01OONpSztLdhXJNniYhC/b/TDmAIt1xWKiknrr/pJEYhnqDXDmoxQhCMareXgfF4h3wLhkl7z3ms/HU0SHSLpPlhIUUTOeRYFkbxYQlyF72pci++Ax1Fakw3rJ34Rnpy0gqHhkQThXmcC2tnLjQ28IEqiT9f6snwJNCZg0F2Osd+f40u5YRIcso7IZk8tqUifZbQY8I25U+Udmyu0TO0tFQ0ego="
    const val BACKUP_BANNER : String = "RHBZYujnVcBrQQhAiVsFqvPBBR4aAALa3cIqiXZu4uS2AvKP9fWn5mHnK4CZ5fhD8aA/UJjCFstSGVvI01OONpSztLdhXJNniYhC/b/TDmAIt1xWKiknrr/pJEYhnqDXDmoxQhCMareXgfF4h3wLhkl7z3ms/HU0SHSLpPlhIUVIbOrILlYufC/3rJ2+/3ItAx1Fakw3rJ34Rnpy0gqHhkQThXmcC2tnLjQ28IEqiT9f6snwJNCZg0F2Osd+f40u5YRIcso7IZk8tqUifZbQY8I25U+Udmyu0TO0tFQ0ego="
    const val BACKUP_BANNER_COLLAPSE : String = ""
    const val BACKUP_BANNER_INLINE : String = ""
    const val BACKUP_REWARD : String = ""

    //LICENSE
    const val LICENSE_KEY : String = ""

    //DEFAULT
    const val DEFAULT_FIRST_ADS_TYPE = "open"
    /**
     * In this JSON, adsFormat matches DEFAULT_FIRST_ADS_TYPE, and both timeOut and timeExtend are
     * 12000, the same as DEFAULT_TIME_OUT_START and MIN_TIME_OUT_EXTEND. Edit these together so
     * they stay equal.
     */
    const val DEFAULT_FIRST_CONFIG = "{\"adsFormat\":\"open\",\"adsNetwork\":\"admob\",\"disableAd\":false,\"disableDataLocal\":true,\"backupAdFormat\":\"open\",\"backupAdEnable\":true,\"enableTimeOutWaitLoading\":true,\"enableBid\":false,\"timeOutWaitLoading\":5000,\"timeOut\":12000,\"timeExtend\":12000,\"timeReload\":8000}"
        /**
         * These Long literals let callers use the values without conversion. For example,
         * DEFAULT_TIME_OUT_START at 12000 is 4000 above MIN_TIME_OUT_START at 8000.
         */
        const val DEFAULT_TIME_OUT_START = 12000L
        const val MIN_TIME_OUT_START = 8000L
        const val MIN_TIME_OUT_EXTEND = 12000L
        const val MIN_TIME_RELOAD = 9500L
        /**
         * This equals the timeOutWaitLoading of 5000 in DEFAULT_FIRST_CONFIG.
         */
        const val TIME_RECHECK_RELOAD_VIEW = 5000L

}

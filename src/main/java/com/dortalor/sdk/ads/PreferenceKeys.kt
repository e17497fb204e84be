package com.dortalor.sdk.ads

import androidx.datastore.preferences.core.stringPreferencesKey

internal object PreferenceKeys {
    /**
     * Base URL of the ad API, as answered by api/v3/url-location/location.
     */
    val URL_OF_ADS = stringPreferencesKey("url_of_ads")
    val baseUrlKey = URL_OF_ADS
}

package com.dortalor.android.sdk.ads.data.sources.remote.model

/**
 * Answer of api/v3/url-location/location: data is the base URL of the ad API to use.
 */
data class RemoteBaseUrlResponse(val data: String? = null)

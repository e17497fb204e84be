package com.dortalor.android.sdk.ads.data.sources.remote.model

/**
 * Answer of api/v3/bid once read by DortaLorAdHolder.getObject.
 */
class DortaLorAdResponse(val data: RemoteDortaLorAd? = null)

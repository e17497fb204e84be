package com.dortalor.android.sdk.data.dto.sdk

import java.util.UUID

/** A loaded ad held for showing, with the unit it came from and its priorities. */
class IKSdkBaseLoadedAd<T>(
    val unitId: String?,
    val loadedAd: T?,
    val adPriority: Int,
    val showPriority: Int,
) {
    val uuid: String = UUID.randomUUID().toString()
    var adNetwork: String? = null
    var adFormat: String? = null
    var lastTimeLoaded: Long = 0L
    var isBackup: Boolean = false
    var isDisplayAdView: Boolean = false
}

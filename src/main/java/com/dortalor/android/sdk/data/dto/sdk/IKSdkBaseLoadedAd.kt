package com.dortalor.android.sdk.data.dto.sdk

import com.dortalor.android.sdk.listener.sdk.IKAdActionCallback
import com.dortalor.android.sdk.listener.sdk.IKAdActionRelay
import java.util.UUID

/**
 * A loaded ad held for showing, with the unit it came from and its priorities. listener is set
 * when the ad is shown and hears the network's events for it; isShowing / isRemove mark an ad that
 * is on screen or used up, so it is not handed out again.
 */
open class IKSdkBaseLoadedAd<T>(
    val unitId: String?,
    var loadedAd: T?,
    val adPriority: Int,
    val showPriority: Int,
) {
    val uuid: String = UUID.randomUUID().toString()
    var adNetwork: String? = null
    var adFormat: String? = null
    var lastTimeLoaded: Long = 0L
    var listener: IKAdActionCallback<*, Any>? = null

    /** The network listener set at load that hands the ad's later events to the show's callback. */
    var listener2: IKAdActionRelay? = null
    var isShowing: Boolean = false
    var isRemove: Boolean = false
    private var backup = false

    fun isBackup(): Boolean = backup

    fun setBackup(value: Boolean) {
        backup = value
    }

    /** A display ad view's ad (IkmDisplayWidgetAdView) is owned by its view, not by the slot. */
    open fun isDisplayAdView(): Boolean = false

    fun removeListener() {
        listener = null
    }
}

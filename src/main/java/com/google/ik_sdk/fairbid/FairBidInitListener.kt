package com.google.ik_sdk.fairbid

import com.dortalor.android.sdk.mediation.fairbid.IKFairBidHelper
import com.dortalor.android.sdk.utils.IKLogs
import com.fyber.fairbid.ads.FairBidListener
import com.fyber.fairbid.ads.mediation.MediatedNetwork

/** How FairBid's start ended: mediation started (ads may be requested), or free to be tried again. */
class FairBidInitListener : FairBidListener {
    override fun mediationStarted() {
        IKFairBidHelper.initStatus = true
        IKFairBidHelper.isInitializing.set(false)
        IKLogs.dNone("IKFairBidHelper", MediationStartedLog)
    }

    override fun mediationFailedToStart(errorMessage: String, errorCode: Int) {
        IKFairBidHelper.isInitializing.set(false)
        IKLogs.dNone("IKFairBidHelper", MediationFailedLog(errorMessage))
    }

    override fun onNetworkStarted(network: MediatedNetwork) {}

    override fun onNetworkFailedToStart(network: MediatedNetwork, errorMessage: String) {}
}

/** Logs whether FairBid has started. */
internal fun logInitStatus() {
    IKLogs.dNone("IKFairBidHelper", if (IKFairBidHelper.initStatus) HasInitLog else NotInitLog)
}

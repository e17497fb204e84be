package com.google.ik_sdk.ads

import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat

/**
 * Checks whether an ad config exists in the repository for the given placement and format.
 * Returns false when no repository is available or the format is not supported.
 */
suspend fun isAdConfigExists(format: IKAdFormat, placement: String): Boolean {
    // Without a repository no config can be looked up, so this answers false instead of suspending
    // on a lookup.
    val repo = IKSdkController.mRepository ?: return false
    return when (format) {
        IKAdFormat.INTER -> repo.getConfigInter(placement) != null
        IKAdFormat.REWARD -> repo.getConfigReward(placement) != null
        // The widget formats share one lookup keyed by placement and format. Any other format
        // returns false.
        IKAdFormat.NATIVE, IKAdFormat.NATIVE_BANNER, IKAdFormat.BANNER, IKAdFormat.BANNER_INLINE, IKAdFormat.MREC, IKAdFormat.NATIVE_FULL, IKAdFormat.BANNER_COLLAPSE -> {
            repo.getConfigWidget(placement, format) != null
        }
        else -> false
    }
}

package com.google.ik_sdk.nativeads

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

/** Selector for a loaded ad's show priority, used when picking the top ad. */
internal object LoadedAdShowPriorityLambda : (IKSdkBaseLoadedAd<*>) -> Comparable<*>? {
    /**
     * With compareBy, a null priority sorts below any non-null one.
     */
    override fun invoke(loadedAd: IKSdkBaseLoadedAd<*>): Comparable<*>? = loadedAd.showPriority
}

/*
 * Matches entries equal to targetAd under ==, which falls back to identity unless the ad class
 * overrides equals.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

internal class IsSameAdPredicate(private val targetAd: IKSdkBaseLoadedAd<*>) :
    (IKSdkBaseLoadedAd<*>) -> Boolean {
    override fun invoke(loadedAd: IKSdkBaseLoadedAd<*>): Boolean = loadedAd == targetAd
}

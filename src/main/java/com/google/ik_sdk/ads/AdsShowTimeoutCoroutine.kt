/*
 * Notifies a nullable show listener that showing ads timed out.
 */
package com.google.ik_sdk.ads

import com.dortalor.android.sdk.listener.pub.IKShowAdListener

suspend fun adsShowTimeoutCoroutine(adListener: IKShowAdListener?) {
    adListener?.onAdsShowTimeout()
}

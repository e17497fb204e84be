/*
 * Loads interstitial settings from the repository and, when they name an enabled TormeRa adapter,
 * starts TormeRa with that adapter's key.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkInterDto
import com.dortalor.android.sdk.mediation.tormera.IKTormeRaHelper
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

suspend fun initTormeRa() {
    val ikSdkInter = Ref.ObjectRef<IKSdkInterDto?>()

    ikSdkInter.element = IKDataRepository.getInstance()?.getSDKInter()
    // A missing repository also yields null here; the two retries wait one second each, so setup
    // gives up after about two seconds.
    if (ikSdkInter.element == null) {
        delay(1000L)
        ikSdkInter.element = IKDataRepository.getInstance()?.getSDKInter()
    }

    if (ikSdkInter.element == null) {
        delay(1000L)
        ikSdkInter.element = IKDataRepository.getInstance()?.getSDKInter()
    }

    val adTormeRa = ikSdkInter.element?.adapters
        ?.firstOrNull { it.enable && it.adNetwork == AdNetwork.TORMERA.value }

    // Initialize only with a non-blank key from the first enabled TormeRa adapter; otherwise
    // nothing happens.
    if (!adTormeRa?.appKey.isNullOrBlank()) {
        // The check above already ensures a key here, so the fallback only satisfies the type.
        IKTormeRaHelper.initialize(adTormeRa?.appKey ?: "")
    }
}

/*
 * Refreshes the shared inter config reference from the repository, then initializes the TormeRa
 * helper with the app key of the first enabled TormeRa adapter. Without a non-blank key it cancels
 * the countdown and unblocks clicks instead.
 */
package com.google.ik_sdk.ui

import com.dortalor.android.sdk.activity.IkmInterAdActivity
import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkInterDto
import com.dortalor.android.sdk.mediation.tormera.IKTormeRaHelper

import kotlin.jvm.internal.Ref

class TormeRaInitializer(
    private val interDtoRef: Ref.ObjectRef<IKSdkInterDto?>,
    private val activity: IkmInterAdActivity
) {
    suspend fun execute() {
        // The reference is overwritten only when the repository returns a config, so an earlier
        // value survives a null result.
        IKDataRepository.instance?.getSDKInter()?.let { interDtoRef.element = it }
        val appKey = interDtoRef.element
            ?.adapters
            ?.firstOrNull { it.enable && it.adNetwork == AdNetwork.TORMERA.value }
            ?.appKey
        if (!appKey.isNullOrBlank()) {
            IKTormeRaHelper.initialize(appKey)
        } else {
            // runCatching swallows any exception from cancel, so clicks are still unblocked.
            runCatching { activity.countDownTimer?.cancel() }
            activity.isBlockClick = false
        }
    }
}

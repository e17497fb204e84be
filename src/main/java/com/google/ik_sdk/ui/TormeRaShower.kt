/*
 * Runs the initializer on the Default dispatcher, then reads the app key again from the config
 * reference it filled. With a key, it shows the preloaded TormeRa interstitial through a listener
 * wrapper. With no ad it reports a no-data failure, and with no key it unblocks clicks.
 */
package com.google.ik_sdk.ui

import androidx.lifecycle.lifecycleScope

import com.dortalor.android.sdk.activity.IkmInterAdActivity
import com.dortalor.android.sdk.activity.IkmInterAdActivityShowTormeRa
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkInterDto
import com.dortalor.android.sdk.format.intertial.IKInterController
import com.dortalor.android.sdk.listener.sdk.IKSdkShowAdListener

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TormeRaShower(
    private val activity: IkmInterAdActivity,
    private val showListener: IKSdkShowAdListener?
) {
    suspend fun execute() {
        // Starts empty and is filled by the initializer, so the lookup below sees whatever config
        // the repository returned.
        val interDtoRef = Ref.ObjectRef<IKSdkInterDto?>()
        withContext(Dispatchers.Default) {
            TormeRaInitializer(interDtoRef, activity).execute()
        }

        // This lookup mirrors the initializer's. If the two diverge, initialization and showing
        // disagree on whether a key exists.
        val appKey = interDtoRef.element
            ?.adapters
            ?.firstOrNull { it.enable && it.adNetwork == AdNetwork.TORMERA.value }
            ?.appKey

        if (!appKey.isNullOrBlank()) {
            val adTormeRa = IKInterController.adTormeRa
            // adTormeRa is read from the controller's static state at this moment, so showing
            // needs an ad to have been stored there earlier.
            if (adTormeRa != null) {
                adTormeRa.showAd(
                    activity.lifecycleScope,
                    activity,
                    "ik_native_ct_it_pg",
                    "",
                    IkmInterAdActivityShowTormeRa(showListener, activity)
                )
            } else {
                showListener?.onAdShowFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
            }
        } else {
            // Repeats the no-key cleanup the initializer already ran, this time on the caller's
            // dispatcher.
            runCatching { activity.countDownTimer?.cancel() }
            activity.isBlockClick = false
        }
    }
}

/*
 * Wraps an interstitial load request in a suspend lambda, so the load can be launched from a
 * coroutine.
 */
package com.google.ik_sdk.ad

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.dortalor.android.sdk.mediation.admob.InterstitialAdmobCallbackLoad
import kotlinx.coroutines.CoroutineScope

internal class InterstitialLoadLambda(
    private val context: Context,
    private val adUnitId: String,
    private val adRequest: AdRequest,
    private val loadCallback: InterstitialAdmobCallbackLoad
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is unused. Loading is started and not awaited; its outcome arrives only through
     * loadCallback.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        InterstitialAd.load(context, adUnitId, adRequest, loadCallback)
    }
  }

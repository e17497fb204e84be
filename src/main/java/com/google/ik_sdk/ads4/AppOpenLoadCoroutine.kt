/*
 * Holds everything AppOpenAd.load needs and starts a Google Mobile Ads app open load when run. The
 * load result arrives later through the given AppOpenGamCallbackLoad, not as a return value.
 */
package com.google.ik_sdk.ads4

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.dortalor.android.sdk.mediation.gam.AppOpenGamCallbackLoad

class AppOpenLoadCoroutine(
    val context: Context,
    val adUnitId: String,
    val adRequest: AdRequest,
    val loadCallback: AppOpenGamCallbackLoad,
) {
    suspend fun run() {
        AppOpenAd.load(
            context,
            adUnitId,
            adRequest,
            loadCallback,
        )
    }
}

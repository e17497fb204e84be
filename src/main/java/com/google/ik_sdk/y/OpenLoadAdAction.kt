/*
 * Starts an open ad load for one ad unit. Each invoke creates a new open ad object, which receives
 * the application context, and results go to the given load callback.
 */
package com.google.ik_sdk.y

import android.content.Context
import com.dortalor.android.sdk.ads.model.full_screen.open.DortaLorOpenAd
import com.dortalor.android.sdk.mediation.ikad.OpenIkAdCallbackLoad

internal class OpenLoadAdAction(private val context: Context, private val adUnitId: String, private val loadCallback: OpenIkAdCallbackLoad) {
    suspend operator fun invoke() {

        DortaLorOpenAd().load(context.applicationContext, adUnitId, loadCallback)
    }
}

/*
 * Starts an app open ad load for the given id and request; its outcome reaches the caller through
 * the supplied callback.
 */
package com.google.ik_sdk.ad

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.dortalor.android.sdk.mediation.admob.AppOpenLoadCallback

fun appOpenLoadRequestCoroutine(
    context: Context,
    id: String,
    adRequest: AdRequest,
    loadCallback: AppOpenLoadCallback,
) {
    AppOpenAd.load(context, id, adRequest, loadCallback)
}

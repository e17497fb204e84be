/*
 * Suspending job that logs a line, then starts loadWFAd for one adapter with a callback bound to
 * resultRef and the ad.
 */
package com.google.ik_sdk.loader

import android.content.Context

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.format.base.IKSdkBaseAd
import com.dortalor.android.sdk.format.base.LoadAndShowAdCallback

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope

class LoadAndShowAdJob(
    private val context: Context,
    private val adapterDto: IKAdapterDto,
    private val ad: IKSdkBaseAd<*>,
    private val resultRef: Ref.ObjectRef<*>,
    private val scope: CoroutineScope,
) {
    suspend fun run() {
        ad.showLogD("loadAd run")
        // resultRef is passed only into LoadAndShowAdCallback; this job returns nothing itself.
        ad.loadWFAd(scope, context, adapterDto, LoadAndShowAdCallback(resultRef, ad))
    }
}

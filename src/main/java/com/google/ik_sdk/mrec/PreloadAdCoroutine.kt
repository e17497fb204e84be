/*
 * Suspend function object that starts a backup ad load on IKMRECController and wraps the optional
 * listener in PreloadBackupListener so the load results reach it. The scope it is invoked with is
 * not used; the controller's mUiScope is passed instead.
 */
package com.google.ik_sdk.mrec

import com.dortalor.android.sdk.format.mrec.IKMRECController
import com.google.ik_sdk.banner.PreloadBackupListener as PreloadBackupAdListener
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadAdCoreListener

import kotlinx.coroutines.CoroutineScope

class PreloadAdCoroutine(private val listener: IKSdkLoadAdCoreListener?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val controller = IKMRECController
        controller.loadBackupAd(controller.mUiScope, PreloadBackupAdListener(listener))
    }
}

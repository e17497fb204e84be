/*
 * Handles a shown-ad callback with an index and format string. It starts trackFirstAdShown in a
 * main-dispatcher UI-scope coroutine, then triggers a remote config update check and resets the
 * inter ad frequency.
 */
package com.google.ik_sdk.ads

import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.core.IKRemoteDataManager
import com.dortalor.android.sdk.data.db.IkmSdkCacheFunc
import com.dortalor.android.sdk.listener.pub.IKShowAdListener
import com.dortalor.android.sdk.utils.IKSdkExt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

internal class InterAdShownAction(
    private val listener: IKShowAdListener,
    private val ref: Ref.ObjectRef<Job?>,
    private val startTime: Long,
) : Function2<Int, String, Unit> {
    override fun invoke(index: Int, format: String) {
        with(IKSdkExt) {
            // The coroutine is launched without waiting, so the config check and frequency reset
            // do not wait for tracking to finish.
            IKSdkController.mUiScope.launchWithSupervisorJob(Dispatchers.Main) { trackFirstAdShown(listener, ref, startTime, index, format) }
        }
        IKRemoteDataManager.checkUpdateRemoteConfig()
        IkmSdkCacheFunc.AD.resetInterAdFrequency()
    }
}

/*
 * Serves as a no-argument function object that, when called, starts a RemoteConfigCallbackJob for
 * the stored callback on the controller's UI scope through IKSdkExt.launchWithSupervisorJob.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.core.CoreController
import com.dortalor.android.sdk.listener.pub.IKNewRemoteConfigCallback
import com.dortalor.android.sdk.utils.IKSdkExt

class LaunchRemoteConfigLambda(
    private val controller: CoreController,
    private val callback: IKNewRemoteConfigCallback
) : () -> Unit {

    override fun invoke() {
        IKSdkExt.launchWithSupervisorJob(controller.mUiScope, ) { RemoteConfigCallbackJob(callback).run() }
    }
}

/*
 * Base Application that, in onCreate, logs a banner and version info, initializes Firebase, sets
 * up the ads SDK with the subclass's reward-ad and IAP flags, then passes AppInitializer and a
 * main-thread scope to IKSdkExt.launchWithSupervisorJob. Both abstract methods are called during
 * onCreate, so a subclass must be able to answer them as soon as the Application is created.
 */
package com.dortalor.android.sdk.core

import androidx.multidex.MultiDexApplication
import com.google.ik_sdk.remote.AppInitializer
import com.google.ik_sdk.remote.AsciiBannerLog
import com.google.ik_sdk.remote.SdkVersionInfo
import com.dortalor.android.firebase_sdk.IKFirebaseRemote
import com.dortalor.android.sdk.listener.keep.SDKIAPProductIDProvider
import com.dortalor.android.sdk.utils.IKLogs
import com.dortalor.android.sdk.utils.IKSdkExt
import com.dortalor.android.sdk.utils.IkmSdkCoreFunc
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

// Extend to app
abstract class IKSdkCoreApplication: MultiDexApplication() {

    abstract fun enableRewardAd(): Boolean

    abstract fun configIAPData(): SDKIAPProductIDProvider

    /**
     * A SupervisorJob keeps one failed child coroutine from cancelling the scope or its other
     * children.
     */
    private val mConfigJob = SupervisorJob()
    private val mConfigUiScope = CoroutineScope(Dispatchers.Main + mConfigJob)

    private fun showLog() {
        IKLogs.dNoneSdk("IKSdk", AsciiBannerLog())
        IKLogs.dNoneSdk("IKSdk", SdkVersionInfo)
    }

    override fun onCreate() {
        super.onCreate()

        showLog()
        IKFirebaseRemote.initFirebase(this)
        IkmSdkCoreFunc.AppF.initAdsApplicationSdk(
            this,
            enableRewardAd(),
            configIAPData().enableIAPFunction
        )
        IKSdkExt.launchWithSupervisorJob(
            mConfigUiScope,
            AppInitializer(this, null)
        )
    }
}

package com.dortalor.android.sdk.core

import android.content.Context
import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.utils.IKLogs
import com.dortalor.android.sdk.utils.IkmSdkCoreFunc
import com.google.ik_sdk.remote.AnotherAdShowingCheck
import com.google.ik_sdk.remote.InitCoreTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The SDK's ad core: its start (first-ad settings, ad activities, configuration sync) and shared state. */
abstract class CoreController {
    val mUiScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    val mRepository: IKDataRepository? get() = IKDataRepository.getInstance()

    var mEnableRewarded = false

    /** The format of the first (splash) ad: "open" or "inter". */
    var firstAdsType: String = IKAdFormat.OPEN.value

    fun showLogD(tag: String, message: () -> Any?) {
        IKLogs.d("IKSdkController") { "$tag: ${IKLogs.text(message)}" }
    }

    suspend fun getFirstAdType() {
        mRepository?.getSDKFirstAd()?.adsFormat?.let { firstAdsType = it }
    }

    /** Names that mark an activity as a full-screen ad (matched in its class name). */
    fun addContainAdActivity() {
        IkmSdkCoreFunc.SdkF.mContainAdActivity.addAll(listOf("AdActivity", "AppLovinFullscreenActivity"))
    }

    /** True while a full-screen ad shows, or an ad activity is on top. */
    suspend fun isAnOtherAdsShowing(): Boolean = AnotherAdShowingCheck(this)()

    /** Starts the core: caches the first-ad settings and syncs the configuration. */
    suspend fun initCore(context: Context, enableRewarded: Boolean) = InitCoreTask(this, context, enableRewarded)()
}

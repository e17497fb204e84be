package com.dortalor.android.sdk.format.open_ads

import android.app.Activity
import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBaseDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkDataOpLocalDto
import com.dortalor.android.sdk.format.base.IKSdkBaseAdController
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseTrackingListener
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadAdCoreListener
import com.dortalor.android.sdk.mediation.admob.AppOpenAdmob
import com.dortalor.android.sdk.mediation.applovin.AppOpenMax
import com.dortalor.android.sdk.mediation.gam.AppOpenGam
import com.dortalor.android.sdk.mediation.ikad.OpenIkAd
import com.dortalor.android.sdk.utils.IKSdkExt
import com.google.ik_sdk.appopen.AppOpenMaxFactory
import com.google.ik_sdk.appopen.OpenIkAdFactory
import com.google.ik_sdk.appopen.loadFirstAdsAsync
import com.google.ik_sdk.appopen.loadFirstAdsCoroutine2
import com.google.ik_sdk.remote.loadBackupOpenAd
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * App-open ads: the first (splash) ad, loaded from today's stored script or the script's "start"
 * adapters, and the ads shown for a placement that the open config enables.
 */
object IKAppOpenController : IKSdkBaseAdController() {
    override val admob: AppOpenAdmob by lazy { AppOpenAdmob() }
    override val adGam: AppOpenGam by lazy { AppOpenGam() }
    override val adIK: OpenIkAd? by lazy { OpenIkAdFactory() as OpenIkAd }

    // MAX's adapter is made once MAX has been started.
    private var max: AppOpenMax? = null
    override val adMax: AppOpenMax? get() = max ?: (AppOpenMaxFactory() as AppOpenMax?)?.also { max = it }

    override val mTrackingListener: IKSdkBaseTrackingListener
        get() = object : IKSdkBaseTrackingListener("", "open", "", "") {}

    val mutexWait = Mutex()

    /** True while an ad shows; false for the moment after it was chosen. */
    var isShowAdFull = true

    override suspend fun getAdDto(): IKSdkBaseDto? {
        IKDataRepository.getInstance()?.getSDKOpen()?.let { mAdDto = it }
        return mAdDto
    }

    suspend fun isAdReady(): Boolean = readyLoader("") != null

    /** Loads the first ad: from today's stored script (local) or the script's "start" adapters. */
    fun loadFirstAds(local: List<IKSdkDataOpLocalDto>?, callback: IKSdkLoadAdCoreListener) {
        IKSdkExt.launchWithSupervisorJob(mUiScope) { loadFirstAdsCoroutine2(callback, local) }
    }

    /** Loads the given adapters side by side; one fill is enough. */
    fun loadFirstAdInner(listener: List<IKAdapterDto>, callback: IKSdkLoadAdCoreListener) {
        startFirstLoading()
        IKSdkExt.launchWithSupervisorJob(mUiScope) { loadFirstAdsAsync(listener, callback) }
    }

    /**
     * Shows the best ready ad for screenId over baseActivity, loading one first when none is
     * ready; every event reaches adsListener.
     */
    fun showAds(baseActivity: Activity, screenId: String, adsListener: IKSdkBaseListener) {
        IKSdkExt.launchWithSupervisorJob(mUiScope) {
            mutexWait.withLock {
                loadIfNoneReady(screenId)?.let { error ->
                    adsListener.onAdShowFailed("", screenId, "", error)
                    return@launchWithSupervisorJob
                }
                val (loader, _) = readyLoader(screenId) ?: run {
                    adsListener.onAdShowFailed("", screenId, "", IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER))
                    return@launchWithSupervisorJob
                }
                loader.showAd(mUiScope, baseActivity, screenId, trackedAndForwarded(adsListener))
            }
        }
    }

    /** The app-open ad's backup script (loadBackupAd): the fetched backup config, else the shipped one. */
    override suspend fun getOtherAd(): IKAdapterDto? = loadBackupOpenAd()
}

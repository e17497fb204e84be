package com.dortalor.android.sdk.format.base

import android.app.Activity
import android.content.Context
import com.dortalor.android.sdk.IKBaseApplication
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.listener.sdk.IKSdkAdCallback
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadAdCoreListener
import com.dortalor.android.sdk.tracking.IKSdkTrackingHelper
import com.dortalor.android.sdk.utils.IKLogs
import com.dortalor.android.sdk.utils.IKSdkExt.launchWithSupervisorJob
import com.google.ik_sdk.loader.BackupAdCountCheckLambda
import com.google.ik_sdk.loader.BackupAdLoader2
import com.google.ik_sdk.loader.IsSameAdPredicate
import com.google.ik_sdk.loader.IsSameLoadedAdPredicate
import com.google.ik_sdk.loader.RemoveInvalidAdsCoroutine
import com.google.ik_sdk.loader.PreloadAdLoader
import com.google.ik_sdk.loader.nextAdFetcher
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * One network's loader for one ad format. It loads the units of an adapter (highest adPriority
 * first, the first that fills wins), keeps the loaded ads in mListAd and hands out the best ready
 * one for a show. Each network's subclass makes the request itself (loadCoreAd) and shows its ad.
 */
abstract class IKSdkBaseAd<T>(val adNetwork: AdNetwork) {
    val adNetworkName: String get() = adNetwork.value
    open val adFormatName: String = ""

    val mListAd = ArrayList<IKSdkBaseLoadedAd<T>>()
    val mutexListAd = Mutex()

    fun showLogD(message: String) {
        IKLogs.d("${javaClass.simpleName}_$adNetworkName") { message }
    }

    fun createDto(showPriority: Int, nativeAd: T, idAds: IKAdUnitDto): IKSdkBaseLoadedAd<T> =
        IKSdkBaseLoadedAd(idAds.adUnitId, nativeAd, idAds.adPriority ?: 0, showPriority).apply {
            adNetwork = adNetworkName
            adFormat = adFormatName
            lastTimeLoaded = System.currentTimeMillis()
        }

    /** True when enough unused ads of this priority are held (cacheSize, at least one) or the list is full. */
    suspend fun checkLoadSameAd(priority: Int, cacheSize: Int, maxSize: Int): Boolean = mutexListAd.withLock {
        mListAd.removeAll { it.loadedAd == null || it.isRemove }
        val ready = mListAd.count { it.adPriority == priority && !it.isShowing }
        ready >= cacheSize.coerceAtLeast(1) || mListAd.size >= maxSize
    }

    suspend fun addItemAds(ad: IKSdkBaseLoadedAd<T>?) {
        ad ?: return
        mutexListAd.withLock { mListAd.add(ad) }
    }

    /** The unused ad of the highest adPriority, taken out of the list. */
    suspend fun getReadyAd(): IKSdkBaseLoadedAd<T>? = mutexListAd.withLock {
        mListAd.removeAll { it.loadedAd == null || it.isRemove }
        mListAd.filter { !it.isShowing }.maxByOrNull { it.adPriority }?.also { mListAd.remove(it) }
    }

    /** The same, once ads loaded more than hours ago (stale at the network) are dropped. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getReadyAd(hours: Int): IKSdkBaseLoadedAd<T>? = nextAdFetcher(hours) as IKSdkBaseLoadedAd<T>?

    /** A unit's load result, with its time since startLoadTime, as the format's "ik_<format>_ad" event. */
    fun trackAdLoaded(startLoadTime: Long, priority: Int, unitId: String, scriptName: String, adUUID: String) =
        trackAdLoad("loaded", startLoadTime, priority, unitId, scriptName, "ad_uuid" to adUUID)

    fun trackAdLoadFail(startLoadTime: Long, priority: Int, unitId: String, scriptName: String, message: String, errorCode: String) =
        trackAdLoad("load_fail", startLoadTime, priority, unitId, scriptName, "message" to message, "error_code" to errorCode)

    private fun trackAdLoad(status: String, startLoadTime: Long, priority: Int, unitId: String, scriptName: String, vararg param: Pair<String, String?>) =
        IKSdkTrackingHelper.trackingSdkShowAd(
            adFormatName, status, null, "ad_network" to adNetworkName, "time" to (System.currentTimeMillis() - startLoadTime).toString(),
            "priority" to priority.toString(), "unit_id" to unitId, "script_name" to scriptName, *param
        )

    fun wasLoadTimeLessThanNHoursAgo(hours: Int, loadTime: Long): Boolean =
        System.currentTimeMillis() - loadTime < hours * 3_600_000L

    /** The first ad held in list, read under its mutex. */
    suspend fun <E> firstAdOrNull(list: List<E>, mutex: Mutex): E? =
        mutex.withLock { list.firstOrNull() }

    suspend fun isAdReady(): Boolean = mutexListAd.withLock {
        mListAd.any { it.loadedAd != null && !it.isRemove && !it.isShowing }
    }

    /**
     * The unused loaded ads, highest adPriority first, at most maxCount of them; with
     * targetPriority only those of the highest priority held.
     */
    suspend fun getListAdReady(targetPriority: Boolean, maxCount: Int): List<IKSdkBaseLoadedAd<T>> =
        mutexListAd.withLock {
            mListAd.removeAll { it.loadedAd == null || it.isRemove }
            val ready = mListAd.filter { !it.isShowing }.sortedByDescending { it.adPriority }
            val top = ready.firstOrNull()?.adPriority
            (if (targetPriority) ready.filter { it.adPriority == top } else ready).take(maxCount)
        }

    suspend fun isAdReady(targetPriority: Boolean, maxCount: Int): Boolean =
        getListAdReady(targetPriority, maxCount).isNotEmpty()

    /** Loads the adapter's units in priority order until one fills; the ad is kept for a show. */
    open fun loadAd(coroutineScope: CoroutineScope, adData: IKAdapterDto?, callback: IKSdkLoadAdCoreListener?) {
        coroutineScope.launchWithSupervisorJob(Dispatchers.Main) {
            val context = IKBaseApplication.context()
            val units = adData?.adData?.sortedByDescending { it.adPriority ?: 0 }.orEmpty()
            if (context == null || units.isEmpty()) {
                callback?.onAdLoadFail(IKAdError(if (context == null) IKSdkErrorCode.CONTEXT_NOT_VALID else IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
                return@launchWithSupervisorJob
            }
            var error = IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD)
            for (unit in units) {
                val result = loadUnit(coroutineScope, context, unit, adData?.label.orEmpty(), adData?.showPriority ?: 0)
                if (result.first != null) {
                    addItemAds(result.first)
                    callback?.onAdLoaded()
                    return@launchWithSupervisorJob
                }
                result.second?.let { error = it }
            }
            callback?.onAdLoadFail(error)
        }
    }

    /**
     * A preload (PreloadAdLoader): the adapter's units loaded as loadAd loads them when it enables
     * preload, else its top unit alone (loadSingleAd); the ad kept for a later show.
     */
    fun loadPreloadAd(
        scope: CoroutineScope, context: Context, data: IKAdapterDto?, nativeTemplate: String, loadAdCallback: IKSdkLoadAdCoreListener?
    ) {
        if (data == null) return loadAd(scope, null, loadAdCallback)
        val ref = Ref.ObjectRef<IKSdkLoadAdCoreListener?>().apply { element = loadAdCallback }
        scope.launchWithSupervisorJob { PreloadAdLoader(data, this@IKSdkBaseAd, scope, ref, context).loadPreload() }
    }

    protected suspend fun loadUnit(
        scope: CoroutineScope, context: Context, unit: IKAdUnitDto, scriptName: String, showPriority: Int,
        screen: String? = null, isBackupAd: Boolean = false
    ): Pair<IKSdkBaseLoadedAd<T>?, IKAdError?> {
        val done = CompletableDeferred<Pair<IKSdkBaseLoadedAd<T>?, IKAdError?>>()
        loadCoreAd(scope, context, unit, scriptName, screen, showPriority, null, isBackupAd, object : IKSdkAdCallback<T> {
            override fun onAdLoaded(adNetwork: String, adsResult: IKSdkBaseLoadedAd<T>?) {
                done.complete(adsResult to (if (adsResult == null) IKAdError(IKSdkErrorCode.NO_DATA) else null))
            }

            override fun onAdFailedToLoad(adNetwork: String, error: IKAdError) {
                done.complete(null to error)
            }
        })
        return withContext(Dispatchers.Main) { done.await() }
    }

    /** The unit's trimmed id, or null once callback is told there is nothing to load (a blank unit). */
    fun loadableUnit(idAds: IKAdUnitDto, callback: IKSdkAdCallback<T>): String? =
        idAds.adUnitId?.trim()?.takeUnless { it.isBlank() }
            ?: null.also { callback.onAdFailedToLoad(adNetworkName, IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD)) }

    abstract suspend fun loadCoreAd(
        coroutineScope: CoroutineScope,
        context: Context,
        idAds: IKAdUnitDto,
        scriptName: String,
        screen: String?,
        showPriority: Int,
        viewSize: IKSdkViewSize?,
        isLoadAndShow: Boolean,
        callback: IKSdkAdCallback<T>,
    )

    open fun showAd(coroutineScope: CoroutineScope, activity: Activity, screen: String, adsListener: IKSdkBaseListener) =
        showAd(coroutineScope, activity, screen, "", adsListener)

    /** Shows the best ready full-screen ad over activity; formats without one report SHOWING_FAIL. */
    open fun showAd(
        coroutineScope: CoroutineScope, activity: Activity, screen: String, scriptName: String, adsListener: IKSdkBaseListener
    ) {
        adsListener.onAdShowFailed(adNetworkName, screen, scriptName, IKAdError(IKSdkErrorCode.SHOWING_FAIL))
    }

    /** Ads of the format's backup network (getOtherAd), handed out when mListAd holds none. */
    val mListBackupAd = ArrayList<IKSdkBaseLoadedAd<T>>()
    val mutexListAdBackup = Mutex()

    /** Drops from list the ads used up or loaded more than hours ago (hours > 0) and sorts the rest by adPriority. */
    suspend fun checkAdExpired(list: List<IKSdkBaseLoadedAd<*>>, hours: Int, mutex: Mutex) {
        RemoveInvalidAdsCoroutine(hours, this, list, mutex)()
    }

    suspend fun <E> filterAds(list: List<E>, mutex: Mutex, predicate: (E) -> Boolean): List<E> =
        mutex.withLock { list.filter(predicate) }

    suspend fun <E> findAd(list: List<E>, mutex: Mutex, predicate: (E) -> Boolean): E? =
        mutex.withLock { list.find(predicate) }

    suspend fun <E> maxAdByOrNull(list: List<E>, mutex: Mutex, selector: (E) -> Int): E? =
        mutex.withLock { list.maxByOrNull(selector) }

    /** A copy of list, taken under its mutex. */
    suspend fun <E> getList(list: List<E>, mutex: Mutex): List<E> = mutex.withLock { list.toList() }

    /** Runs block on list (one of the ad lists, changed in place) under its mutex. */
    @Suppress("UNCHECKED_CAST")
    suspend fun <R> withList(list: List<*>, mutex: Mutex, block: (MutableList<Any>) -> R): R =
        mutex.withLock { block(list as MutableList<Any>) }

    @Suppress("UNCHECKED_CAST")
    suspend fun removeAllAd(list: List<*>, ads: Set<*>, mutex: Mutex) = mutex.withLock { (list as MutableList<Any?>).removeAll(ads) }

    suspend fun removeItemAds(ad: IKSdkBaseLoadedAd<*>) = mutexListAd.withLock { mListAd.removeAll(IsSameAdPredicate(ad)) }

    suspend fun removeItemBackup(ad: IKSdkBaseLoadedAd<*>) = mutexListAdBackup.withLock { mListBackupAd.removeAll(IsSameLoadedAdPredicate(ad)) }

    /** Keeps a backup ad for a show when the main list is empty. */
    @Suppress("UNCHECKED_CAST")
    suspend fun addItemAdBackup(ad: IKSdkBaseLoadedAd<*>) {
        mutexListAdBackup.withLock { mListBackupAd.add(ad as IKSdkBaseLoadedAd<T>) }
    }

    /** Loads one unit and keeps its ad; true when it filled. */
    suspend fun loadAdAndWait(scope: CoroutineScope, context: Context, scriptName: String, unit: IKAdUnitDto, showPriority: Int): Boolean =
        loadUnit(scope, context, unit, scriptName, showPriority).first?.also { addItemAds(it) } != null

    /** True from a backup load's start (loadBackupAd) until its result. */
    var mIsBackupAdLoading = false

    /** True when the backup list holds cacheSize (at least one) ads, once those loaded more than hours ago are dropped. */
    suspend fun isBackupAdReady(hours: Int, cacheSize: Int): Boolean =
        coroutineScope { BackupAdCountCheckLambda(this@IKSdkBaseAd, hours, cacheSize)(this) }

    /** loadCoreAd without a screen or view size, as the loader pieces call it. */
    @Suppress("UNCHECKED_CAST")
    suspend fun loadCoreAd(
        coroutineScope: CoroutineScope, context: Context, idAds: IKAdUnitDto, scriptName: String, showPriority: Int,
        isLoadAndShow: Boolean, callback: IKSdkAdCallback<*>
    ) = loadCoreAd(coroutineScope, context, idAds, scriptName, null, showPriority, null, isLoadAndShow, callback as IKSdkAdCallback<T>)

    /** Loads the backup unit dto into mListBackupAd, unless enough backups are held (READY_CURRENT_AD). */
    fun loadBackupAd(
        scope: CoroutineScope, context: Context, dto: IKAdUnitDto, scriptName: String, showPriority: Int, callback: IKSdkLoadAdCoreListener?
    ) {
        val ref = Ref.ObjectRef<IKSdkLoadAdCoreListener?>().apply { element = callback }
        scope.launchWithSupervisorJob { BackupAdLoader2(this@IKSdkBaseAd, dto, ref, scope, context, scriptName, showPriority).loadBackupAd() }
    }

    /** Loads one unit, as loadAd loads each, and keeps its ad for a show. */
    fun loadSingleAd(
        scope: CoroutineScope, context: Context, adUnitDto: IKAdUnitDto, priority: Int, adsType: String, callback: IKSdkLoadAdCoreListener?
    ) {
        scope.launchWithSupervisorJob(Dispatchers.Main) {
            val (ad, error) = loadUnit(scope, context, adUnitDto, adsType, priority)
            if (ad == null) callback?.onAdLoadFail(error ?: IKAdError(IKSdkErrorCode.NO_DATA))
            else {
                addItemAds(ad)
                callback?.onAdLoaded()
            }
        }
    }
}

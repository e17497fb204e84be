/*
 * Fronts the Room DAO for the SDK's ad configuration tables. Most config reads go through
 * cached(), which pairs a copy held in IkmSdkCacheFunc.DB with a loader and stores whatever the
 * loader returns. The per-screen getters then take the first entry whose screenName matches.
 * Writes run on the IO dispatcher and do one of two things: hand the DTO to a saver built with the
 * repository's own scope, or delete and then insert through the DAO. The singleton is made by
 * getInstance(context); getInstance() returns null before that.
 */
package com.dortalor.android.sdk.data.db

import android.content.Context
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkAudioIconDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBackupAdDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerCollapseDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerInlineDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkCustomNCLDetailDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkCustomNCLDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkDataOpLocalDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkInterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkMRECDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeFullScreenDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkOpenDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdInterDetailDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdInterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdOpenDetailDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdOpenDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdRewardDetailDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdRewardDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkRewardDto
import com.dortalor.android.sdk.data.dto.sdk.data.UserBillingDetail
import com.dortalor.android.sdk.data.db.IkmSdkCacheFunc.DB
import com.google.ik_sdk.db.configInterLambda
import com.google.ik_sdk.db.configNclLambda
import com.google.ik_sdk.db.configOpenLambda
import com.google.ik_sdk.db.configRewardLambda
import com.google.ik_sdk.db.fetchConfigWidgetOrNull
import com.google.ik_sdk.db.fetchOtherDtoOrNull
import com.google.ik_sdk.db.fetchSdkAudioIconOrNull
import com.google.ik_sdk.db.fetchSdkRewardOrNull
import com.google.ik_sdk.db.replaceBackupAd
import com.google.ik_sdk.db.sdkFirstAdLambda
import com.google.ik_sdk.db.sdkInterLambda
import com.google.ik_sdk.db.sdkMrecLambda
import com.google.ik_sdk.db.sdkNativeFullScreenLambda
import com.google.ik_sdk.db.sdkNativeLambda
import com.google.ik_sdk.db.sdkOpenLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext

/**
 * The SDK's ad configuration: what the remote-config sync stores and what the ad formats read per
 * screen. Writes replace a table's content; reads go through IkmSdkCacheFunc's copies.
 */
class IKDataRepository private constructor(val database: IKSdkRoomDB) {
    /**
     * Each access asks the database for its DAO, so this class holds no DAO reference of its own.
     */
    val commonFileDao: IKSdkDbDAO get() = database.commonFileDao()

    /**
     * Because of the SupervisorJob, a failing job does not cancel the scope's other jobs. This
     * scope is handed to every saver and lives as long as the repository.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Runs blocking DAO work on the IO dispatcher; the caller suspends until the block's result
     * comes back.
     */
    private suspend fun <T> io(block: suspend () -> T): T = withContext(Dispatchers.IO) { block() }

    /** The cached copy, or the table read again (and cached) once the copy is stale or empty. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun <T> cached(pair: Pair<Long, T?>, store: (Pair<Long, T?>) -> Unit, fetch: suspend () -> Any?): T? {
        // A null from CachedValueLoader leaves the DB pair untouched and returns its current
        // value, which may itself be null. The cast to T is unchecked, so a loader of the wrong
        // type only fails where the caller uses the result.
        val loaded = CachedValueLoader(pair, fetch).load() ?: return pair.second
        // The loader's new pair is written back through store before the value is returned, so the
        // next call starts from it.
        return (loaded.second as T?).also { store(loaded.first to it) }
    }

    suspend fun getConfigOpen(): IKSdkProdOpenDto? =
        cached(DB.cacheIKSdkProdOpenDto, { DB.cacheIKSdkProdOpenDto = it }, configOpenLambda(this))

    /**
     * Takes the first entry whose screenName equals the key, so with data [A(home), B(home)] and
     * key "home", A is returned and B never is. A missing config or data list gives null.
     */
    suspend fun getConfigOpen(key: String): IKSdkProdOpenDetailDto? =
        getConfigOpen()?.data?.firstOrNull { it.screenName == key }

    suspend fun getConfigInter(): IKSdkProdInterDto? =
        cached(DB.cacheIKSdkProdInterDto, { DB.cacheIKSdkProdInterDto = it }, configInterLambda(this))

    suspend fun getConfigInter(key: String): IKSdkProdInterDetailDto? =
        getConfigInter()?.data?.firstOrNull { it.screenName == key }

    suspend fun getConfigReward(): IKSdkProdRewardDto? =
        cached(DB.cacheIKSdkProdRewardDto, { DB.cacheIKSdkProdRewardDto = it }, configRewardLambda(this))

    suspend fun getConfigReward(key: String): IKSdkProdRewardDetailDto? =
        getConfigReward()?.data?.firstOrNull { it.screenName == key }

    /**
     * The widget config uses a fetch function called in place, where the others pass a prebuilt
     * lambda; both feed the same cached() path.
     */
    suspend fun getConfigWidget(): IKSdkProdWidgetDto? =
        cached(DB.cacheIKSdkProdWidgetDto, { DB.cacheIKSdkProdWidgetDto = it }) { fetchConfigWidgetOrNull(this) }

    suspend fun getConfigWidget(name: String): IKSdkProdWidgetDetailDto? =
        getConfigWidget()?.data?.firstOrNull { it.screenName == name }

    /**
     * Matches both screen and format. For a screen with one banner entry and one native entry,
     * asking for the native format returns the native entry even if the banner entry comes first.
     */
    suspend fun getConfigWidget(name: String, adFormat: IKAdFormat): IKSdkProdWidgetDetailDto? =
        getConfigWidget()?.data?.firstOrNull { it.screenName == name && it.adFormat == adFormat.value }

    suspend fun getConfigNCL(): IKSdkCustomNCLDto? =
        cached(DB.cacheIKSdkProdNCLDto, { DB.cacheIKSdkProdNCLDto = it }, configNclLambda(this))

    suspend fun getConfigNCL(key: String): IKSdkCustomNCLDetailDto? =
        getConfigNCL()?.data?.firstOrNull { it.screenName == key }

    /**
     * Matches the format only, so the first entry of that format from any screen is returned.
     */
    suspend fun getConfigNCL(adFormat: IKAdFormat): IKSdkCustomNCLDetailDto? =
        getConfigNCL()?.data?.firstOrNull { it.adFormat == adFormat.value }

    suspend fun getSDKFirstAd(): IKSdkFirstAdDto? =
        cached(DB.cacheIKSDKFirstAdDto, { DB.cacheIKSDKFirstAdDto = it }, sdkFirstAdLambda(this))

    suspend fun getSDKInter(): IKSdkInterDto? =
        cached(DB.cacheIKSDKInterDto, { DB.cacheIKSDKInterDto = it }, sdkInterLambda(this))

    suspend fun getSDKNative(): IKSdkNativeDto? =
        cached(DB.cacheIKSDKNativeDto, { DB.cacheIKSDKNativeDto = it }, sdkNativeLambda(this))

    /**
     * runCatching turns a DAO exception into null before the value reaches cached().
     */
    suspend fun getSDKBanner(): IKSdkBannerDto? =
        cached(DB.cacheIKSDKBannerDto, { DB.cacheIKSDKBannerDto = it }) { runCatching { commonFileDao.getSDKBanner() }.getOrNull() }

    suspend fun getSDKBannerInline(): IKSdkBannerInlineDto? =
        cached(DB.cacheIKSDKBannerInlineDto, { DB.cacheIKSDKBannerInlineDto = it }) { runCatching { commonFileDao.getSDKBannerInline() }.getOrNull() }

    suspend fun getSDKBannerCollapse(): IKSdkBannerCollapseDto? =
        cached(DB.cacheIKSDKBannerCollapseDto, { DB.cacheIKSDKBannerCollapseDto = it }) { runCatching { commonFileDao.getSDKBannerCollapse() }.getOrNull() }

    suspend fun getSDKMREC(): IKSdkMRECDto? =
        cached(DB.cacheIKSDKMRECDto, { DB.cacheIKSDKMRECDto = it }, sdkMrecLambda(this))

    suspend fun getSDKAudioIcon(): IKSdkAudioIconDto? =
        cached(DB.cacheIKSDKAudioIconDto, { DB.cacheIKSDKAudioIconDto = it }) { fetchSdkAudioIconOrNull(this) }

    /**
     * The open, reward, native full-screen and backup reads skip cached(): each call goes to the
     * table through the helper, whose result is cast unchecked.
     */
    suspend fun getSDKOpen(): IKSdkOpenDto? = io { sdkOpenLambda(this)() as IKSdkOpenDto? }

    suspend fun getSDKReward(): IKSdkRewardDto? = io { fetchSdkRewardOrNull(this) as IKSdkRewardDto? }

    suspend fun getSDKNativeFullScreen(): IKSdkNativeFullScreenDto? =
        io { sdkNativeFullScreenLambda(this)() as IKSdkNativeFullScreenDto? }

    suspend fun getOtherDto(): IKSdkBackupAdDto? = io { fetchOtherDtoOrNull(this) as IKSdkBackupAdDto? }

    /**
     * Unlike most reads here, the DAO call is not wrapped, so a database exception reaches the
     * caller.
     */
    suspend fun getAllUserBilling(): List<UserBillingDetail> = io { commonFileDao.getAllUserBilling() }

    /** The dated open-ad scripts of the table, else the shipped ones kept in memory. */
    suspend fun getAllDataLocalDefault(): List<IKSdkDataOpLocalDto> =
        io { commonFileDao.getAllOpenDefault() }.ifEmpty { DB.cacheDataLocalDefault.second.orEmpty() }

    /**
     * Each saver receives the repository's long-lived scope and the repository itself. What it
     * deletes and writes is decided inside the saver.
     */
    suspend fun insertConfigOpen(dto: IKSdkProdOpenDto) = io { ProdOpenConfigSaver(scope, dto, this).save() }
    suspend fun insertConfigInter(dto: IKSdkProdInterDto) = io { ProdInterConfigSaver(scope, dto, this).save() }
    suspend fun insertConfigReward(dto: IKSdkProdRewardDto) = io { ProdRewardConfigSaver(scope, dto, this).save() }
    suspend fun insertConfigWidget(dto: IKSdkProdWidgetDto) = io { ProdWidgetConfigSaver(scope, dto, this).save() }
    suspend fun insertConfigNCL(dto: IKSdkCustomNCLDto) = io { CustomNclConfigSaver(scope, dto, this).save() }
    suspend fun insertSDKFirstAd(dto: IKSdkFirstAdDto) = io { SdkFirstAdSaver(scope, dto, this).save() }
    suspend fun insertSDKInter(dto: IKSdkInterDto) = io { SdkInterSaver(scope, dto, this).save() }
    suspend fun insertSDKNative(dto: IKSdkNativeDto) = io { SdkNativeSaver(scope, dto, this).save() }
    suspend fun insertSDKBanner(dto: IKSdkBannerDto) = io { SdkBannerSaver(scope, dto, this).save() }
    suspend fun insertSDKBannerInline(dto: IKSdkBannerInlineDto) = io { SdkBannerInlineSaver(scope, dto, this).save() }
    suspend fun insertSDKBannerCollapse(dto: IKSdkBannerCollapseDto) = io { SdkBannerCollapseSaver(scope, dto, this).save() }
    suspend fun insertSDKMREC(dto: IKSdkMRECDto) = io { SdkMrecSaver(scope, dto, this).save() }
    suspend fun insertSDKAudioIcon(dto: IKSdkAudioIconDto) = io { AudioIconConfigSaver(scope, dto, this).save() }

    /**
     * The delete and the insert are separate runCatching calls with no shared transaction. If the
     * delete throws, the insert still runs; if the insert throws, the table stays empty. In both
     * cases the exception is swallowed.
     */
    suspend fun insertSDKOpen(dto: IKSdkOpenDto) = io {
        runCatching { commonFileDao.deleteAllSDKOpen() }
        runCatching { commonFileDao.insertSDKOpen(dto) }
    }

    suspend fun insertSDKReward(dto: IKSdkRewardDto) = io {
        runCatching { commonFileDao.deleteAllSDKReward() }
        runCatching { commonFileDao.insertSDKReward(dto) }
    }

    suspend fun insertSDKNativeFullScreen(dto: IKSdkNativeFullScreenDto) = io {
        runCatching { commonFileDao.deleteAllSDKNativeFullScreen() }
        runCatching { commonFileDao.insertSDKNativeFullScreen(dto) }
    }

    /**
     * The backup-ad write is delegated to replaceBackupAd, which receives this repository.
     */
    suspend fun insertOther(dto: IKSdkBackupAdDto) = io { replaceBackupAd(this, dto) }

    /** Replaces the stored purchases; an empty list clears them. */
    suspend fun insertAllUserBilling(bills: List<UserBillingDetail>) = io {
        // Both steps share one runCatching, so a failing delete skips the insert and leaves the
        // old purchases in place. Any exception is swallowed.
        runCatching {
            commonFileDao.deleteAllUserBilling()
            commonFileDao.insertAllUserBilling(bills)
        }
    }

    /**
     * Inserts without deleting first; callers wanting a fresh set must call deleteAllDefaultOpen
     * before it. A failure is swallowed.
     */
    suspend fun insertAllDefaultOpen(list: List<IKSdkDataOpLocalDto>) = io { runCatching { commonFileDao.insertAllOpenDefault(list) } }

    /** Keeps the shipped open-ad scripts in memory for when the table holds none. */
    suspend fun insertAllDefaultOpenCache(list: List<IKSdkDataOpLocalDto>) = LocalDefaultCacheWriter(list).write()

    suspend fun insertCacheSDKFirstAd(dto: IKSdkFirstAdDto) = FirstAdCacheWriter(dto).write()

    /**
     * A failure is swallowed here, unlike the purchase and backup deletes below, whose exceptions
     * reach the caller.
     */
    suspend fun deleteAllDefaultOpen() = io { runCatching { commonFileDao.deleteAllDefaultOpen() } }

    suspend fun deleteAllUserBilling() = io { commonFileDao.deleteAllUserBilling() }

    suspend fun deleteAllOther() = io { commonFileDao.deleteAllOther() }

    companion object {
        /**
         * Volatile makes a repository set on one thread visible to threads that read instance
         * without the lock.
         */
        @Volatile
        @JvmField
        var instance: IKDataRepository? = null

        /**
         * Returns null until getInstance(context) has run at least once.
         */
        fun getInstance(): IKDataRepository? = instance

        /** Opens the SDK's database; the SDK's start calls this once with the application. */
        @Synchronized
        fun getInstance(context: Context): IKDataRepository =
            instance ?: IKDataRepository(IKSdkRoomDB.create(context)).also { instance = it }
    }
}

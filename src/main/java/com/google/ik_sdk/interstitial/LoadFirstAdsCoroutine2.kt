package com.google.ik_sdk.interstitial

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkDataOpLocalDto
import com.dortalor.android.sdk.format.intertial.IKInterController
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadAdCoreListener
import com.dortalor.android.sdk.utils.IKSdkUtilsCore
import com.dortalor.android.sdk.utils.IkmSdkCoreFunc
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Orchestrates resolution of the initial group of ads (first ads) to load/show.
 *
 * If [IKSdkUtilsCore.canLoadAdAsync] returns false, reports [IKSdkErrorCode.USER_PREMIUM]
 * through [IKSdkLoadAdCoreListener.onAdLoadFail].
 *
 * Flow:
 * - Builds today's date in `dd/MM/yyyy` (US locale), and filters [locaDto] to find an entry with
 *   `validDate == today`, non-empty adapters, and `label == "inter"`.
 * - If the HandleEna fx mode is enabled:
 *   - Loads config via [IKInterController.getAdDto] and selects enabled adapters with `label == "nfx"`.
 *   - Sorts them and if non-empty, calls [IKInterController.loadFirstAdInner] to
 *     perform loading with that adapter set.
 * - Else if a non-empty adapter set was found from [locaDto] (label == "inter"), loads directly.
 * - Otherwise:
 *   - Loads config via [IKInterController.getAdDto], filters for enabled adapters with `label == "start"` and sorts them.
 *   - If empty, reports [IKSdkErrorCode.NO_DATA_TO_LOAD_AD] through [IKSdkLoadAdCoreListener.onAdLoadFail].
 *   - Else loads using the filtered/sorted list.
 *
 * @param locaDto Optional list of local data operations containing per-day ad configs.
 * @param callback Status callback to notify loaded/fail outcomes.
 */
internal suspend fun LoadFirstAdsCoroutine2(
    locaDto: List<IKSdkDataOpLocalDto>?,
    callback: IKSdkLoadAdCoreListener
) {
    // Checked before any configuration is read, so premium users get USER_PREMIUM straight away.
    if (!IKSdkUtilsCore.canLoadAdAsync()) return callback.onAdLoadFail(
        IKAdError(
            IKSdkErrorCode.USER_PREMIUM
        )
    )

    // Locale.US keeps the digits ASCII on every device, and validDate must match this zero-padded
    // dd/MM/yyyy text exactly.
    val today = SimpleDateFormat("dd/MM/yyyy", Locale.US).format(System.currentTimeMillis()) ?: ""

    // Try to resolve adapters for today from local configuration with label "inter"
    val resultLocal =
        locaDto?.firstOrNull { it.validDate == today && !it.adapters.isNullOrEmpty() && it.label == "inter" }

    // Resolved before the fx branch, but used only when that branch finds no nfx adapters.
    val resultLocalAdapters = resultLocal?.adapters

    // Handle feature "fx" path when enabled
    if (IkmSdkCoreFunc.HandleEna.onHandleFx) {
        IKInterController.showLogSdk("loadFirstAds", HandleFxStartLog)

        // The return value is ignored; the adapters are read from mAdDto after this call.
        IKInterController.getAdDto()
        val inters = IKInterController.mAdDto?.adapters?.filter { it.enable && it.label == "nfx" }
        val adapters = inters?.sortedWith(LoadFirstAdsSortedBy1)

        // A missing or empty nfx set falls through to the local and start paths instead of
        // failing.
        if (!adapters.isNullOrEmpty()) {
            IKInterController.showLogSdk("loadFirstAds", HandleFxLoadAdLog)
            IKInterController.loadFirstAdInner(adapters, callback)
            return
        }
    }

    // Local "inter" adapters for today take precedence over the remote "start" adapters.
    if (!resultLocalAdapters.isNullOrEmpty()) {
        IKInterController.showLogSdk("loadFirstAds", LoadAdIka01Log)
        IKInterController.loadFirstAdInner(resultLocalAdapters, callback)
        return
    }

    IKInterController.showLogSdk("loadFirstAds", LoadAdNoneIka01Log)
    IKInterController.getAdDto()
    val adsDto = IKInterController.mAdDto

    if (adsDto != null) {
        val adapters = adsDto.adapters?.filter { it.enable && it.label == "start" }?.sortedWith(LoadFirstAdsSortedBy2)

        // Only this path reports NO_DATA_TO_LOAD_AD; an empty nfx set or an empty local set falls
        // through to here.
        if (adapters.isNullOrEmpty()) {
            IKInterController.showLogSdk("loadFirstAds", LoadAdNoneIka01NoDataLog)
            return callback.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
        }

        IKInterController.showLogSdk("loadFirstAds", LoadAdNoneIka01RunningLog)
        IKInterController.loadFirstAdInner(adapters, callback)
    } else {
        IKInterController.showLogSdk("loadFirstAds", LoadAdNoneIka01NoDataLog)
        callback.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
    }
}

package com.google.ik_sdk.appopen

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkDataOpLocalDto
import com.dortalor.android.sdk.format.open_ads.IKAppOpenController
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadAdCoreListener
import com.dortalor.android.sdk.utils.IKSdkUtilsCore
import com.dortalor.android.sdk.utils.IkmSdkCoreFunc
import java.text.SimpleDateFormat
import java.util.Locale

suspend fun loadFirstAdsCoroutine2(
    callback: IKSdkLoadAdCoreListener,
    listData: List<IKSdkDataOpLocalDto>?
) {
    // Checked first, so no adapter is loaded when canLoadAdAsync() is false; that failure is
    // USER_PREMIUM.
    if (IKSdkUtilsCore.canLoadAdAsync().not()) {
        callback.onAdLoadFail(
            IKAdError(
                code = IKSdkErrorCode.USER_PREMIUM
            )
        )
        return
    }

    // ngày hiện tại dạng dd/MM/yyyy để so sánh với validDate
    val dateNowUS = (SimpleDateFormat("dd/MM/yyyy", Locale.US).format(
        System.currentTimeMillis()
    ) ?: "")

    // lấy data "open" của ngày hôm nay có adapters
    val dataByValidDate =
        listData?.firstOrNull {
            // Exact string match against "dd/MM/yyyy" with Locale.US, so validDate must use the
            // same zero-padded form. Only the first match is used.
            it.validDate == dateNowUS && !it.adapters.isNullOrEmpty() && it.label == "open"
        }

    // check xem onHandleFx có bật chưa
    // nếu bật > đi vào
    // còn ko bật > bỏ qua và đi xuống cái mảng data ika01
    if (IkmSdkCoreFunc.HandleEna.onHandleFx) {
        IKAppOpenController.showLogSdk(name = "loadFirstAds", log = HandleFxStartLog)
        IKAppOpenController.getAdDto()

        // If mAdDto is null or has no enabled "nfx" adapters, fall through to today's data.
        if (IKAppOpenController.mAdDto != null) {
            // load cái nfx lên
            val nativeAds =
                IKAppOpenController.mAdDto?.adapters
                    ?.filter { it.enable && it.label == "nfx" }
                    ?.sortedBy { it.priority }

            // loadAd với data nfx theo nó đã sort
            if (!nativeAds.isNullOrEmpty()) {
                IKAppOpenController.showLogSdk(name = "loadFirstAds", log = HandleFxLoadAdLog)
                // Lowest priority value goes first; returning here skips the other sources.
                IKAppOpenController.loadFirstAdInner(
                    listener = nativeAds,
                    callback = callback
                )
                // Precedence is nfx, then today's open data, then start adapters, then
                // NO_DATA_TO_LOAD_AD.
                return
            }
        }
    }

    // load bằng data ika01 của ngày hôm nay
    val ika01Adapters = dataByValidDate?.adapters
    // Null listData, no entry for today, or empty adapters all lead to the "start" adapters.
    if (!ika01Adapters.isNullOrEmpty()) {
        IKAppOpenController.showLogSdk(name = "loadFirstAds", log = Ika01Log)
        IKAppOpenController.loadFirstAdInner(
            listener = ika01Adapters,
            callback = callback
        )
        return
    }

    // không có data ika01 -> load bằng các adapter "start"
    IKAppOpenController.showLogSdk(name = "loadFirstAds", log = NoneIka01Log)

    // Called again because the onHandleFx branch may have been skipped.
    IKAppOpenController.getAdDto()

    val anyStart: List<IKAdapterDto>? =
        IKAppOpenController.mAdDto?.adapters?.run {
            // Disabled adapters are dropped; sortedBy is stable, so equal priorities keep their
            // order.
            filter { it.enable && it.label == "start" }.sortedBy { it.priority }
        }

    if (!anyStart.isNullOrEmpty()) {
        IKAppOpenController.showLogSdk(name = "loadFirstAds", log = NoneIka01RunningLog)

        IKAppOpenController.loadFirstAdInner(
            listener = anyStart,
            callback = callback
        )
        return
    }

    // không có adapter nào để load
    callback.onAdLoadFail(
        IKAdError(
            code = IKSdkErrorCode.NO_DATA_TO_LOAD_AD
        )
    )
    // Logged after the callback, so the log comes after the failure is delivered.
    IKAppOpenController.showLogSdk(name = "loadFirstAds", log = NoneIka01NoDataLog)
}

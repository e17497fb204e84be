/*
 * Displays a cached native ad inside a widget layout as a suspend lambda. It takes a ready ad from
 * admob, and when none is valid it tells only showListener that the show failed. Otherwise it
 * hands the ad and every constructor input to admob for rendering.
 */
package com.google.ik_sdk.ad

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.listener.sdk.IKSdkShowWidgetAdListener
import com.dortalor.android.sdk.mediation.admob.NativeAdmob
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import kotlinx.coroutines.CoroutineScope

internal class NativeShowWidgetLambda(
    private val admob: NativeAdmob,
    private val listener: IKSdkBaseListener,
    private val placementId: String,
    private val adUnitId: String,
    private val layout: com.dortalor.android.sdk.widgets.IkmWidgetAdLayout,
    private val widgetCore: IKWidgetAdViewCore,
    private val showListener: IKSdkShowWidgetAdListener
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val safeResult = admob.getReadyAd(8)
        // On this path the base listener gets no call; only showListener is notified, with
        // NOT_VALID_ADS_TO_SHOW.
        if (safeResult?.loadedAd == null) {
            showListener.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
            return
        }
        admob.showLogD("showAd cache1")
        // The ready result is passed whole, along with both listeners, so admob can report
        // outcomes to each.
        admob.showAdWithAdObject(
            safeResult,
            listener,
            placementId,
            adUnitId,
            layout,
            widgetCore,
            showListener
        )
    }
}

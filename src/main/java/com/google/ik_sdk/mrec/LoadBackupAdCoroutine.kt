/*
 * Suspend function object that tries to load a backup ad into the given widget view. It takes the
 * adapter from IKMRECController.getOtherAd, picks one of its ad units by label, and loads that
 * unit through the controller's adMax loader on mUiScope. If any step finds nothing usable, the
 * stored error goes to the show listener and nothing is loaded. Otherwise LoadBackupAdListener
 * receives the outcome of the load.
 */
package com.google.ik_sdk.mrec

import android.content.Context

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.format.mrec.IKMRECController
import com.dortalor.android.sdk.format.mrec.LoadBackupAdListener
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.listener.sdk.IKSdkShowWidgetAdListener
import com.dortalor.android.sdk.utils.IkmSdkCoreFunc
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope

class LoadBackupAdCoroutine(
    private val context: Context,
    private val error: IKAdError,
    private val widgetDetail: IKSdkProdWidgetDetailDto?,
    private val baseListener: IKSdkBaseListener?,
    private val showListener: IKSdkShowWidgetAdListener?,
    private val adView: IKWidgetAdViewCore,
    private val screen: String
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val adapter = IKMRECController.getOtherAd()
        // A missing or disabled adapter ends here, and the stored error goes to the show listener.
        if (adapter == null || !adapter.enable) {
            showListener?.onAdShowFail(error)
            return
        }
        // By default the first unit whose label is not "nfx" is chosen; for example, units
        // labelled nfx, a and b give a.
        var adUnit = adapter.adData?.firstOrNull { it.label != "nfx" }
        // With fx handling on and an ad config present, the unit labelled "nfx" is used instead
        if (IkmSdkCoreFunc.HandleEna.onHandleFx && IKMRECController.mAdDto != null) {
            adUnit = adapter.adData?.firstOrNull { it.label == "nfx" }
        }
        if (adUnit == null) {
            showListener?.onAdShowFail(error)
            return
        }
        // This holder is shared with the listener, and it is always AD_MAX once the load below is
        // reached, because only that branch yields a loader.
        val network = Ref.ObjectRef<AdNetwork>()
        network.element = AdNetwork.AD_MOB
        val adMax = if (adapter.adNetwork == AdNetwork.AD_MAX.value) {
            network.element = AdNetwork.AD_MAX
            IKMRECController.adMax
        } else {
            null
        }
        if (adMax == null) {
            showListener?.onAdShowFail(error)
            return
        }
        // The requested size comes from the view's width and height at the moment of this call.
        adMax.loadSingleAd(
            IKMRECController.mUiScope,
            context,
            screen,
            adUnit,
            0,
            "",
            IKSdkViewSize(adView.width, adView.height),
            true,
            LoadBackupAdListener(showListener, adMax, screen, adView, network, baseListener, widgetDetail)
        )
    }
}

/*
 * Shows a banner as a FrameLayout that hands loading, refresh and listener state to one AdLoader2,
 * whose fields back the public getters. A caller sets the unit id and listener and calls loadAd;
 * attaching to a window calls refreshAd, detaching stops the refresh timer, and focus changes
 * reach setRefreshPaused.
 */
package com.dortalor.android.sdk.ads.model.banner

import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdListener
import com.dortalor.sdk.ads.AdLogger
import com.dortalor.sdk.ads.AdLoader2
import com.dortalor.sdk.ads.DensityUtils
import com.dortalor.sdk.ads.orDefault
import com.dortalor.sdk.ads.orZero

class DortaLorAdView(context: Context) : FrameLayout(context) {
    val adId: String
        get() = impl.adPlacement.orDefault()
    val adListener: DortaLorAdListener?
        get() = impl.listener
    val adUnitId: String?
        get() = impl.adUnitId
    val networkName: String
        get() = impl.networkName.orDefault()
    val revenue: Double
        get() = impl.revenue.orZero()

    /**
     * Read once at construction and never updated, so each later change is compared with the
     * starting orientation, not the previous one.
     */
    private val currentOrientation = context.resources.configuration.orientation

    /**
     * Landscape gets a fixed width from DensityUtils.toPx(320), portrait fills the parent; any
     * exception leaves layoutParams unset.
     */
    init {
        runCatching {
            this.layoutParams =
                if (this.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    LayoutParams(
                        DensityUtils.toPx(320),
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                } else {
                    LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }
        }
    }

    private var impl = AdLoader2(context)

    fun loadAd() {
        impl.loadAd(this)
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        AdLogger.logDebug("onAttachedToWindow")
        impl.refreshAd(this)
    }

    public override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // A null config counts as changed. Example: built in portrait, rotating to landscape
        // clears the children, but rotating back to portrait does not.
        if (newConfig?.orientation != currentOrientation) {
            AdLogger.logDebug("onConfigurationChanged")
            runCatching { removeAllViews() }
        }
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        AdLogger.logDebug("onDetachedFromWindow")
        AdLogger.logDebug("onAdClose ")
        impl.refreshTimer?.let { refreshTimer ->
            refreshTimer.active = false
            // Drops pending messages with what 1; the !! throws if a timer exists without a
            // handler.
            refreshTimer.handler!!.removeMessages(1)
        }
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width passes through unchanged, while height is capped at 56 dp.
        super.onMeasure(
            widthMeasureSpec,
            View.MeasureSpec.makeMeasureSpec(DensityUtils.dpToPx(56), View.MeasureSpec.AT_MOST)
        )
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        AdLogger.logDebug("onWindowFocusChanged $hasWindowFocus")
        impl.setRefreshPaused(hasWindowFocus)
    }

    fun setAdListener(value: DortaLorAdListener?) {
        impl.listener = value
    }

    fun setAdUnitId(value: String?) {
        impl.adUnitId = value
    }
}

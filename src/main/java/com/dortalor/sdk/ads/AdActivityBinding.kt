/*
 * Wraps the inflated ad_activity layout and looks up its five views once. Each later use reads
 * these fields and does not search the tree again.
 */
package com.dortalor.sdk.ads

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.dortalor.android.sdk.ads.R

/**
 * Views of ad_activity, the screen of DortaLorAdActivity.
 */
class AdActivityBinding private constructor(val root: View) {
    /**
     * Each lookup runs when the object is built. An id missing from the layout makes construction
     * fail with a NullPointerException, because each field is declared non-null.
     */
    val webViewContainer: FrameLayout = root.findViewById(R.id.webViewContainer)
    val mainFrameLayoutContainer: FrameLayout = root.findViewById(R.id.mainFrameLayoutContainer)
    val interIKAdCloseContainer: View = root.findViewById(R.id.interIKAd_closeContainer)
    val interIKAdTimeAdText: TextView = root.findViewById(R.id.interIKAd_timeAdText)
    val interIKAdClose: ImageView = root.findViewById(R.id.interIKAd_Close)

    companion object {
        // The constructor is private, so this is the only way in. The parent is null, so the root
        // is unattached until the activity sets it as content.
        fun inflate(inflater: LayoutInflater) = AdActivityBinding(inflater.inflate(R.layout.ad_activity, null, false))
    }
}

/* Stand-in for the AppLovin MAX SDK's banner / MREC view: see com/applovin/sdk/AppLovinSdk.kt. */
package com.applovin.mediation.ads

import android.content.Context
import android.widget.FrameLayout

class MaxAdView(val adUnitId: String, context: Context) : FrameLayout(context) {
    fun destroy() {
        removeAllViews()
    }
}

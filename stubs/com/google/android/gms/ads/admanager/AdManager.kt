/* Stand-in for the Google Mobile Ads SDK's Ad Manager classes (see GoogleMobileAds.kt). */
package com.google.android.gms.ads.admanager

import android.content.Context
import android.util.AttributeSet
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.BaseAdView

class AdManagerAdRequest private constructor(keywords: Set<String>) : AdRequest(keywords) {
    class Builder : AdRequest.Builder() {
        override fun build() = AdManagerAdRequest(words)
    }
}

class AdManagerAdView(context: Context, attrs: AttributeSet? = null) : BaseAdView(context, attrs)

package com.dortalor.android.sdk.mediation.applovin

import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader

/** A loaded AppLovin MAX native ad with the loader that must destroy it. */
class IkObjectNativeMax(val loader: MaxNativeAdLoader, val adData: MaxAd?)

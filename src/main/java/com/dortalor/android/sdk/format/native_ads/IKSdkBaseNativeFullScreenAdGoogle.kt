package com.dortalor.android.sdk.format.native_ads

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.mediation.admob.NativeAdmob

/**
 * Full-screen native ads of the Google networks (AdMob, Ad Manager): a Google NativeAd shown in the
 * app's layout as AdMob's natives are; each network loads its own.
 */
abstract class IKSdkBaseNativeFullScreenAdGoogle(adNetwork: AdNetwork) : NativeAdmob(adNetwork) {
    override val adFormatName: String = "native_full"
}

package com.dortalor.android.sdk.mediation.admob

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.format.native_ads.IKSdkBaseNativeFullScreenAdGoogle

/** AdMob's full-screen native ads: loaded with AdMob's native request and shown full screen. */
open class NativeFullScreenAdmob : IKSdkBaseNativeFullScreenAdGoogle(AdNetwork.AD_MOB)

package com.dortalor.android.sdk.format.mrec

import com.dortalor.android.sdk.format.banner.IKSdkBaseBannerAd

/** A network's MRECs: banner views of the MREC size (MRECAdMax, MRECFairBid), loaded and shown as banners are. */
typealias IKSdkBaseMRECAd<T> = IKSdkBaseBannerAd<T>

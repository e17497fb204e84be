package com.dortalor.android.sdk.mediation.gam

import android.content.Context
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.google.android.gms.ads.AdSize
import com.google.ik_sdk.ads4.InlineAdaptiveOrientationSizeJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Ad Manager inline banners: the current orientation's inline adaptive size, of the view's width when measured. */
class BannerInlineGam : BannerGam() {
    override val adFormatName: String = "banner_inline"

    override suspend fun getAdmobAdSize(context: Context, screen: String?, viewSize: IKSdkViewSize?): AdSize? =
        withContext(Dispatchers.Default) { InlineAdaptiveOrientationSizeJob(this@BannerInlineGam, context, viewSize?.width ?: 0).run() }
}

/*
 * Log text giving the format name plus the primary and backup list sizes, read at each invoke.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.format.base.IKSdkBaseAd

internal class AdListSizeLogLambda(
    private val ad: IKSdkBaseAd<*>,
) : () -> String {
    override fun invoke(): String =
        "${ad.adFormatName} mlist=${ad.mListAd.size}, backup=${ad.mListBackupAd.size}"
}

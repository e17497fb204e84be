/*
 * Lazy log message for an ad: its format name plus the sizes of mListAd and mListBackupAd, read at
 * each invoke rather than at construction.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.format.base.IKSdkBaseAd

class AdListStateMessage(
    private val ad: IKSdkBaseAd<*>,
) : () -> String {

    override fun invoke(): String {
        return "${ad.adFormatName} mlist=${ad.mListAd.size}, backup=${ad.mListBackupAd.size}"
    }
}

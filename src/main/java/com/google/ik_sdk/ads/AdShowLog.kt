/*
 * Lazily builds a log line naming the screen and ad format when invoked.
 */
package com.google.ik_sdk.ads

import com.dortalor.android.sdk.data.dto.pub.IKAdFormat

internal class AdShowLog(
    private val adFormat: IKAdFormat,
    private val screenName: String
): () -> String {
    override fun invoke(): String = "screenName=$screenName adsType=$adFormat"
}

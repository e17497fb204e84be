/*
 * Function object that builds the text "format: <format>, screenNew: <screen>" each time it is
 * invoked.
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.pub.IKAdFormat

internal class ReloadLogMessage(
    private val format: IKAdFormat,
    private val screenNew: String
) : () -> String {
    override fun invoke(): String = "format: $format, screenNew: $screenNew"
}

/*
 * Function object that builds a start-show log text, pairing the given format and screen with the
 * adFormat read from the widget config dto on each call.
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto

internal class StartShowLogMessage(
    private val format: IKAdFormat,
    private val screenNew: String,
    private val dto: IKSdkProdWidgetDetailDto
) : () -> String {
    override fun invoke(): String =
        "format: $format, screenNew: $screenNew start show adFormat: ${dto.adFormat}"
}

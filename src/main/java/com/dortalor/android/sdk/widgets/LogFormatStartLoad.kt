/*
 * Builds a lazy log message with the ad format and screen when loading starts.
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.pub.IKAdFormat

internal class LogFormatStartLoad(private val format: IKAdFormat, private val screen: String) : () -> String {
    override fun invoke(): String { return "format: ${format}, screen: $screen startLoad" }
}

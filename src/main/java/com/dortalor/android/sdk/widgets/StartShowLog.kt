/*
 * Lazy log text marking the start of a show for the given format.
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.pub.IKAdFormat

private class StartShowLog(private val format: IKAdFormat) : () -> String {
    override fun invoke(): String = "$format - start show"
}

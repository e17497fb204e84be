/*
 * Log-message supplier that builds the custom-show text from the ad format only when invoked.
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.pub.IKAdFormat

internal class ShowCustomLogLambda(private val format: IKAdFormat) : Function0<String> {
    override fun invoke(): String = "$format - show custim"
}

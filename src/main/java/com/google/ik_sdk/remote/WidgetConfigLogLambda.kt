/*
 * Builds a lazy log line saying whether widget data is present; a null DTO or null data counts as
 * absent.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDto
import com.dortalor.android.sdk.utils.IKSdkExt

class WidgetConfigLogLambda(
    private val widgetDto: IKSdkProdWidgetDto?,
) : () -> String {
    override fun invoke(): String {
        return "configWidget=${IKSdkExt.log(!widgetDto?.data.isNullOrEmpty())}"
    }
}

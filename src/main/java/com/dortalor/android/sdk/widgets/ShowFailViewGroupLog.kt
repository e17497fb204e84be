/*
 * Lazy log text reporting a show failure with the VIEW_GROUP_NOT_VISIBLE error code.
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

private object ShowFailViewGroupLog : () -> String {
    override fun invoke(): String = "showFail: ${IKSdkErrorCode.VIEW_GROUP_NOT_VISIBLE}"
}

/*
 * Stateless log-message supplier naming the USER_PREMIUM error code. The companion INSTANCE lets
 * callers reuse a single object.
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal class ShowFailLogLambda : Function0<String> {
    override fun invoke(): String = "showFail: ${IKSdkErrorCode.USER_PREMIUM}"

    companion object {
        val INSTANCE: ShowFailLogLambda = ShowFailLogLambda()
    }
}

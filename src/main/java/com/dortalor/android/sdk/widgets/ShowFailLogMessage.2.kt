/*
 * Function object whose text reports a show failure for a format and screen, always with the
 * NO_DATA_TO_LOAD_AD error code.
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal class ShowFailLogMessage(
    private val format: IKAdFormat,
    private val screenNew: String
) : () -> String {
    override fun invoke(): String =
        "format: $format, screenNew: $screenNew showFail: ${IKSdkErrorCode.NO_DATA_TO_LOAD_AD}"
}

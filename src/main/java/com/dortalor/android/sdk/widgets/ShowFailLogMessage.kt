/*
 * Supplies a show-failure log line with the screen and the ad error, built only when invoked; a
 * null screen prints as "null".
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class ShowFailLogMessage(private val screen: String?, private val error: IKAdError) :
    () -> String {
    override fun invoke(): String = "screen = ${screen}, show fail: $error"
}

/*
 * Builds a normal-show failure log message from the held ad error's string form.
 */
package com.google.ik_sdk.mrec

import com.dortalor.android.sdk.data.dto.pub.IKAdError

class ShowAdFailErrorLog(@JvmField val error: IKAdError) : () -> String {
    override fun invoke(): String = "showAdNormal_ onAdShowFail_ $error"
}

/*
 * Builds the same normal-show failure message as ShowAdFailErrorLog from the held error.
 */
package com.google.ik_sdk.mrec

import com.dortalor.android.sdk.data.dto.pub.IKAdError

class ShowAdFailLog(@JvmField val error: IKAdError) : () -> String {
    override fun invoke(): String = "showAdNormal_ onAdShowFail_ $error"
}

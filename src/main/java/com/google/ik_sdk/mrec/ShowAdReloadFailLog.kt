/*
 * Builds a normal-show reload-failure log message from the held ad error's string form.
 */
package com.google.ik_sdk.mrec

import com.dortalor.android.sdk.data.dto.pub.IKAdError

class ShowAdReloadFailLog(@JvmField val error: IKAdError) : () -> String {
    override fun invoke(): String = "showAdNormal_ onAdReloadFail $error"
}

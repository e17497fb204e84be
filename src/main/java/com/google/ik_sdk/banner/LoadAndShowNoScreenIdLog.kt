/*
 * Supplies the load-and-show failure log text for the missing screen id error code.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal object LoadAndShowNoScreenIdLog {
    operator fun invoke(): String =
        "loadAndShowAd_ onAdShowFail_ ${IKSdkErrorCode.NO_SCREEN_ID_AD}"
}

/*
 * Gives the collapse-banner show-failure log text that names the no-ad-from-server error code.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal object CollapseNoAdFromServerLog {
    operator fun invoke(): String =
        "showAdsCollapse_ onAdShowFail_ ${IKSdkErrorCode.NO_AD_FROM_SERVER}"
}

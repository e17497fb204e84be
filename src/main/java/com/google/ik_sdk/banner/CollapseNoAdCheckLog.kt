/*
 * Gives the collapse-banner show-failure log text carrying the no-ad-from-server error code.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal object CollapseNoAdCheckLog {
    operator fun invoke(): String =
        "showAdsCollapse_ onAdShowFail_ ${IKSdkErrorCode.NO_AD_FROM_SERVER}"
}

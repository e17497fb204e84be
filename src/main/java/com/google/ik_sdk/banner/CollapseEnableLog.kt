/*
 * Builds the collapse-banner log line that reports the widget detail's enable flag, followed by a
 * trailing space.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto

internal class CollapseEnableLog(private val dto: IKSdkProdWidgetDetailDto) {
    operator fun invoke(): String =
        "showAdsCollapse_ enable=${dto.enable} "
}

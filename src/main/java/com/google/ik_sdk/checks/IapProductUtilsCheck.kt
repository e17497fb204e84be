/*
 * Sends one package to IKUtils.isProductIAPAsync instead of IKSdkUtilsCore, returning its result
 * unchanged.
 */
package com.google.ik_sdk.checks

import com.dortalor.android.sdk.data.dto.pub.SdkIapPackageDto
import com.dortalor.android.sdk.utils.IKUtils

object IapProductUtilsCheck {
    suspend fun check(packageDto: SdkIapPackageDto): Boolean =
        IKUtils.isProductIAPAsync(packageDto)
}

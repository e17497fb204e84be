/*
 * Calls IKSdkUtilsCore.isProductIAPAsync directly for one package, with no core instance passed
 * in, returning its result.
 */
package com.google.ik_sdk.checks

import com.dortalor.android.sdk.data.dto.pub.SdkIapPackageDto
import com.dortalor.android.sdk.utils.IKSdkUtilsCore

object IapProductCoreCheck {
    suspend fun check(packageDto: SdkIapPackageDto): Boolean =
        IKSdkUtilsCore.isProductIAPAsync(packageDto)
}

/*
 * Passes one IAP package to the supplied core's isProductIAPAsync and returns its result
 * unchanged.
 */
package com.google.ik_sdk.checks

import com.dortalor.android.sdk.data.dto.pub.SdkIapPackageDto
import com.dortalor.android.sdk.utils.IKSdkUtilsCore

object IapProductContinuation {
    suspend fun check(core: IKSdkUtilsCore, packageDto: SdkIapPackageDto): Boolean =
        core.isProductIAPAsync(packageDto)
}

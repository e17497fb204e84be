package com.dortalor.android.sdk.utils

import com.dortalor.android.sdk.data.dto.pub.SdkIapPackageDto

/** The SDK's public product checks, answered by IKSdkUtilsCore. */
object IKUtils {
    /** True when the product is held. */
    suspend fun isProductIAPAsync(packageDto: SdkIapPackageDto): Boolean =
        IKSdkUtilsCore.isProductIAPAsync(packageDto)

    /** True when some of the products is held. */
    suspend fun isProductIAPAsync(packages: List<SdkIapPackageDto>): Boolean =
        IKSdkUtilsCore.isProductIAPAsync(packages)
}

/*
 * Calls the list overload of IKSdkUtilsCore.isProductIAPAsync directly, without a core instance,
 * and returns its result unchanged.
 */
package com.google.ik_sdk.checks

import com.dortalor.android.sdk.data.dto.pub.SdkIapPackageDto
import com.dortalor.android.sdk.utils.IKSdkUtilsCore

object IapProductListCoreCheck {
    suspend fun check(packages: List<SdkIapPackageDto>): Boolean =
        IKSdkUtilsCore.isProductIAPAsync(packages)
}

/*
 * Passes the whole package list to the supplied core's list overload of isProductIAPAsync,
 * returning its result.
 */
package com.google.ik_sdk.checks

import com.dortalor.android.sdk.data.dto.pub.SdkIapPackageDto
import com.dortalor.android.sdk.utils.IKSdkUtilsCore

object IapProductListContinuation {
    suspend fun check(core: IKSdkUtilsCore, packages: List<SdkIapPackageDto>): Boolean =
        core.isProductIAPAsync(packages)
}

/*
 * Builds a log message that passes IKSdkExt.log whether the product-open DTO has data. A null DTO
 * or null or empty data passes false.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdOpenDto
import com.dortalor.android.sdk.utils.IKSdkExt

class ProdOpenLogLambda(
    private val dto: IKSdkProdOpenDto?
) : () -> String {
    override fun invoke(): String {
        return "configOpen=${IKSdkExt.log(!dto?.data.isNullOrEmpty())}"
    }
}

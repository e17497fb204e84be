/*
 * Carries a purchase failure's numeric code and message to the app; the second constructor copies
 * both from an IKSdkBillingErrorCode.
 */
package com.dortalor.android.sdk.data.dto.pub

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

/**
 * Why a purchase failed.
 */
class IKBillingError(val code: Int, val message: String) {
    constructor(code: IKSdkBillingErrorCode) : this(code.code, code.message)

    override fun toString(): String = "IKBillingError(code=$code, message=$message)"
}

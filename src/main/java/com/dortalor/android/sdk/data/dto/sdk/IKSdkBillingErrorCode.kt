package com.dortalor.android.sdk.data.dto.sdk

/**
 * The SDK's reasons for a failed purchase, with the code and message an IKBillingError carries.
 */
enum class IKSdkBillingErrorCode(val code: Int, val message: String) {
    BILLING_CONTEXT_NOT_VALID(2000, "Context is not valid"),
    BILLING_PRODUCT_NOT_FOUND(2001, "Product not found"),
    BILLING_ERROR_FAILED_TO_INITIALIZE_PURCHASE(2002, "Failed to initialize purchase"),
    BILLING_ERROR_INVALID_SIGNATURE(2003, "Invalid purchase signature"),
    BILLING_ERROR_OTHER_ERROR(2004, "Other billing error"),
}

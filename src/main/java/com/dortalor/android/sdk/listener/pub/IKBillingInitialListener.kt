/*
 * Reports whether billing setup finished, with an IKSdkBillingErrorCode on failure.
 */
package com.dortalor.android.sdk.listener.pub

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

interface IKBillingInitialListener {
    fun onInitialized()
    fun onInitError(error: IKSdkBillingErrorCode)
}

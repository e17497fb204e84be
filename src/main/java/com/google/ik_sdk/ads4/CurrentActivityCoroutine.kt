/*
 * Returns the last non-null value in IkmSdkCoreFunc.AppF.listActivity, or the constructor's
 * context when there is none.
 */
package com.google.ik_sdk.ads4

import android.content.Context
import com.dortalor.android.sdk.utils.IkmSdkCoreFunc

class CurrentActivityCoroutine(val context: Context) {

    suspend fun run(): Context {
        return IkmSdkCoreFunc.AppF.listActivity
            .mapNotNull { it.value }
            .lastOrNull() ?: context
    }
}

/*
 * Invoking it calls initApp2 on the held AppF with a null argument.
 */
package com.dortalor.android.sdk.utils

internal class InitAppContinuation(
    private val appF: IkmSdkCoreFunc.AppF
) {
    suspend operator fun invoke() {
        appF.initApp2(null)
    }
}

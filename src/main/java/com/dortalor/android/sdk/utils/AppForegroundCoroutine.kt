/*
 * Suspending wrapper whose only step is calling AppF.onAppForeground.
 */
package com.dortalor.android.sdk.utils

import com.dortalor.android.sdk.utils.IkmSdkCoreFunc.AppF

private suspend fun appForegroundCoroutine() {
    AppF.onAppForeground()
}

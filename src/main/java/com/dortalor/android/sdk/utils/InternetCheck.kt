/*
 * Reports whether the internet is available. On a negative answer it launches a network-state
 * reload in the scope and checks once more without waiting for that reload.
 */
package com.dortalor.android.sdk.utils

import com.google.ik_sdk.checks.ReloadNetworkStateAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class InternetCheck(private val scope: CoroutineScope) : () -> Boolean {

    override fun invoke(): Boolean {

        return if (IkmSdkCoreFunc.AppF?.isInternetAvailable() == true) {
            true
        } else {
            scope.launch { ReloadNetworkStateAction.run() }
            IkmSdkCoreFunc.AppF?.isInternetAvailable() == true
        }

    }

}

/*
 * Callable that drops the given activity's class-name key from the shared activity map;
 * runCatching swallows any error thrown.
 */
package com.dortalor.android.sdk.utils

import android.app.Activity

internal class ActivityRemover(private val activity: Activity) : () -> Unit {

    override fun invoke() {
        runCatching {
            if (IkmSdkCoreFunc.AppF.listActivity.containsKey(activity::class.java.name)) {
                activity::class.java.name.let {
                    IkmSdkCoreFunc.AppF.listActivity.remove(it)
                }
            }
        }
    }

}

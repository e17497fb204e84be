package com.dortalor.android.sdk.utils

import android.app.Activity
import com.dortalor.android.sdk.utils.IkmSdkCoreFunc.AppF

/**
 * Keeps only the first instance per class name; a later instance of the same class does not
 * replace it.
 */
internal class ActivityRegistrar(
    private val activity: Activity
) {
    suspend fun register() {
        try {
            if (!AppF.listActivity.containsKey(activity::class.java.name)) {
                AppF.listActivity[activity::class.java.name] = activity
            }

            // Purges entries matched by DestroyedActivityFilter on every call. Any failure is
            // swallowed.
            AppF.listActivity.entries.removeIf {
                @Suppress("UNCHECKED_CAST") DestroyedActivityFilter.instance(it as MutableMap.MutableEntry<Any, Any?>)
            }
        } catch (_: Throwable) {
        }
    }
}

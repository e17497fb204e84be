package com.dortalor.android.sdk.utils

import android.app.Activity
import com.dortalor.android.sdk.utils.IkmSdkCoreFunc.AppF

/**
 * Keeps only the first instance per class name; a later instance of the same class does not
 * replace it unless the kept instance has been destroyed.
 */
internal class ActivityRegistrar(
    private val activity: Activity
) {
    suspend fun register() {
        try {
            val existing = AppF.listActivity[activity::class.java.name]
            if (existing == null || existing.isDestroyed) {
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

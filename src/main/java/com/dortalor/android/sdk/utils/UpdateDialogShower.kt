/*
 * Shows the app-update dialog on a usable AppCompatActivity. It prefers the given activity, but if
 * that is not an AppCompatActivity or is destroyed or finishing, it takes the last non-null entry
 * of AppF's activity map. A failure while reading the map leaves no activity.
 */
package com.dortalor.android.sdk.utils

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.dortalor.android.sdk.dialogs.BaseAdsDialogUpdateApp
import com.dortalor.android.sdk.utils.IkmSdkCoreFunc.AppF

internal class UpdateDialogShower(
    private val activity: Activity,
    private val forceUpdate: Boolean,
    private val message: String
) {
    suspend operator fun invoke() {
        var act = activity as? AppCompatActivity
        if (act == null || act.isDestroyed || act.isFinishing) {
            // Fall back to the most recently registered activity
            act = try {
                (AppF.filterActivityElements<Any, Activity>((NonNullValueFilter)) as Map<Any, Activity>).values.lastOrNull() as? AppCompatActivity
            } catch (_: Throwable) {
                null
            }
        }
        // The fallback is checked again, because a stored activity may itself be destroyed or
        // finishing.
        if (act != null && !act.isDestroyed && !act.isFinishing) {
            BaseAdsDialogUpdateApp.newInstance(forceUpdate, message)
                .show(act.supportFragmentManager)
        }
    }
}

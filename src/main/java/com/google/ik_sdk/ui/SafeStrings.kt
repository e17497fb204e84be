/*
 * Checks the loading activity twice, half a second apart. It reopens the activity only if its
 * onResume flag is still set, because a pause seen at either check clears the flag.
 */
package com.google.ik_sdk.ui

import com.dortalor.android.sdk.activity.IkmLoadingAdActivity

import kotlinx.coroutines.delay

class SafeStrings(
    private val loadingActivity: IkmLoadingAdActivity
) {
    suspend fun execute() {
        delay(500)
        if (loadingActivity.onPause) {
            loadingActivity.onResume = false
        }
        delay(500)
        if (loadingActivity.onPause) {
            loadingActivity.onResume = false
        }
        if (loadingActivity.onResume) {
            loadingActivity.reOpenActivity()
        }
    }
}

/*
 * Reads the device's ANDROID_ID string from secure system settings through the context's content
 * resolver.
 */
package io.tormera.sdk

import android.content.Context
import android.provider.Settings

internal class AndroidIdProvider(
    private val context: Context
) {
    fun getAndroidId(): String {
        return Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        )
    }
}

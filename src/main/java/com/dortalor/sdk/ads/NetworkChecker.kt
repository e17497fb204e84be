/*
 * Reports whether the device has a connected active network.
 */
package com.dortalor.sdk.ads

import android.content.Context
import android.net.ConnectivityManager

internal object NetworkChecker {
    /**
     * Returns false when the service is missing or no network is active.
     */
    @Suppress("DEPRECATION")
    fun isConnected(context: Context): Boolean =
        context.getSystemService(ConnectivityManager::class.java)?.activeNetworkInfo?.isConnected == true
}

/*
 * Returns the Google Play services advertising ID, or an empty string when that ID is null or the
 * lookup throws any exception.
 */
package io.tormera.sdk

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient

internal class GoogleAdIdSource(val context: Context) : Identifiable {
    override fun getId(): String {
        return try {
            AdvertisingIdClient.getAdvertisingIdInfo(context).id ?: ""
        } catch (e: Exception) {
            ""
        }
    }
}

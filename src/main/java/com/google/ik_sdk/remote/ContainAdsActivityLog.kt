/*
 * Lazily formats a log line for the activity holding ads; null prints as null.
 */
package com.google.ik_sdk.remote

import android.app.Activity

internal class ContainAdsActivityLog(val activity: Activity?) : Function0<String> {
    override fun invoke(): String = "containAdsActivity name=$activity"
}

/*
 * Builds a log message on demand that reports the Adjust ID given at construction.
 */
package com.dortalor.android.sdk.utils

internal class AdjustIdLog(private val adjustId: String) : Function0<String> {
    override fun invoke(): String = "setAdjustID call set =$adjustId"

}

/*
 * Supplies the fixed log text for clearing all default open entries.
 */
package com.google.ik_sdk.remote

internal object DeleteDefaultOpenLog : () -> String {
    override fun invoke(): String = "deleteAllDefaultOpen"
}

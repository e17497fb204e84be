/*
 * Builds a log message on demand stating whether an update is present.
 */
package com.google.ik_sdk.remote

internal class HasUpdateLog(private val hasUpdate: Boolean):Function0<String> {

    override fun invoke(): String {
        return "hasUpdate $hasUpdate"
    }
}

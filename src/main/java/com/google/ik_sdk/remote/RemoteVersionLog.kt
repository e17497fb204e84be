/*
 * Builds a log line on demand that carries the remote version string.
 */
package com.google.ik_sdk.remote

internal class RemoteVersionLog(private val remoteVersion: String) : Function0<String> {
    override fun invoke(): String {
        return "remoteVersion=$remoteVersion"
    }

}

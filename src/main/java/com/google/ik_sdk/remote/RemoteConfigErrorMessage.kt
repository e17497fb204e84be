/*
 * Builds a lazy log message carrying the message text of a Firebase Remote Config exception.
 */
package com.google.ik_sdk.remote

import com.google.firebase.remoteconfig.FirebaseRemoteConfigException

class RemoteConfigErrorMessage(private val exception: FirebaseRemoteConfigException) :
    () -> String {
    override fun invoke() = "onError ${exception.message}"
}

/*
 * Supplies the Firebase Remote Config instance for the default Firebase app each time it is
 * invoked.
 */
package com.google.ik_sdk.remote

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig

object FirebaseRemoteConfigProvider : () -> FirebaseRemoteConfig {

    override fun invoke() = Firebase.remoteConfig
}

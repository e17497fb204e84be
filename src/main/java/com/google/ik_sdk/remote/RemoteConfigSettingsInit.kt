/*
 * Applies fixed fetch settings to a Firebase Remote Config settings builder.
 */
package com.google.ik_sdk.remote

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

internal object RemoteConfigSettingsInit : Function1<FirebaseRemoteConfigSettings.Builder, Unit> {
    override fun invoke(builder: FirebaseRemoteConfigSettings.Builder) {
        // Fetches within 300 seconds (five minutes) of the last one are served from cache.
        builder.setMinimumFetchIntervalInSeconds(300)
        // A fetch that takes longer than 30 seconds fails with a timeout.
        builder.setFetchTimeoutInSeconds(30)
    }
}

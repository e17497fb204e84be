package com.dortalor.android.sdk.data.dto.pub

import androidx.annotation.Keep
import com.dortalor.android.firebase_sdk.IKRmConfigValue
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue

/** A remote-config value as the SDK hands it to the app: its text and where it came from. */
@Keep
data class IKRemoteConfigValue(val value: String? = "", val source: Int = FirebaseRemoteConfig.VALUE_SOURCE_STATIC) {
    constructor(value: FirebaseRemoteConfigValue?) : this(value?.asString(), value?.source ?: FirebaseRemoteConfig.VALUE_SOURCE_STATIC)

    constructor(value: IKRmConfigValue?) : this(value?.value, value?.source ?: FirebaseRemoteConfig.VALUE_SOURCE_STATIC)
}

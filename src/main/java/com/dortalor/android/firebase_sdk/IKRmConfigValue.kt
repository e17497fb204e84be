/*
 * Holds one remote config value as nullable text plus its source code, built from a
 * FirebaseRemoteConfigValue or from any object. The getters parse the stored text again on every
 * access.
 */
package com.dortalor.android.firebase_sdk

import androidx.annotation.Keep
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue

@Keep
data class IKRmConfigValue(
    var value: String? = "",
    var source: Int = FirebaseRemoteConfig.VALUE_SOURCE_STATIC
) {
    /**
     * A null config value gives null text and the static source.
     */
    constructor(value: FirebaseRemoteConfigValue?) : this(value?.asString(), value?.source ?: FirebaseRemoteConfig.VALUE_SOURCE_STATIC)

    constructor(value : Any? = "", source: Int = FirebaseRemoteConfig.VALUE_SOURCE_STATIC) : this(value.toString(), source)

    val boolean get() : Boolean? {
        return try {
            value?.toBoolean()
        }catch (e : Exception){
            null
        }

    }
    val long get() : Long? {
        return try {
            // This returns 0L rather than null when the text is null or not a number, so "12a"
            // gives 0L.
            value?.toLongOrNull() ?:0L
        }catch (e : Exception){
            null
        }
    }
    val double get() : Double?{
        return try {
            value?.toDoubleOrNull() ?:0.0
        }catch (e : Exception){
            null
        }
    }
    val string get() : String? {
        return try {
            value
        }catch (e : Exception){
            null
        }

    }


}

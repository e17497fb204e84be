/*
 * A callable object that returns a fixed SDK version banner string.
 */
package com.google.ik_sdk.remote

internal object SdkVersionInfo : () -> String {
    override fun invoke(): String {
        return " :: Android SDK Version ::           3.0.431-sampleco-translate-release"
    }
}

package com.google.ik_sdk.common

/** The SDK's version. */
object ProductV2 {
    const val VERSION = "3.0.431-sampleco-translate-release"
}

package com.dortalor.android.sdk.data.dto_secur

/** How a script's adapters load: one after another, or all at once. */
enum class IKAdLoadMode(val value: String) {
    SEQUENTIALLY("sequentially"),
    PARALLEL("parallel"),
}

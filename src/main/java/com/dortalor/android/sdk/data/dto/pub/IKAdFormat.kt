package com.dortalor.android.sdk.data.dto.pub

/** The ad formats, by the names the remote config gives them. */
enum class IKAdFormat(val value: String) {
    OPEN("open"),
    INTER("inter"),
    REWARD("reward"),
    BANNER("banner"),
    BANNER_INLINE("banner_inline"),
    BANNER_COLLAPSE("banner_collapse"),
    MREC("mrec"),
    NATIVE("native"),
    NATIVE_BANNER("native_banner"),
    NATIVE_FULL("native_full");

    companion object {
        /** An unknown or missing name reads as a banner. */
        fun forValue(value: String?): IKAdFormat = entries.firstOrNull { it.value == value } ?: BANNER
    }
}

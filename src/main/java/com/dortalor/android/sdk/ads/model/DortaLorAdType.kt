package com.dortalor.android.sdk.ads.model

/**
 * Strings are lowercase, unlike the uppercase values of DortaLorAdFormat.
 */
enum class DortaLorAdType(var value: String) {
    BANNER("banner"),

    INTERSTITIAL("interstitial"),

    REWARDED("rewarded"),

    OPEN("open"),
}

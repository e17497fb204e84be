/*
 * Labels an ad's media as DISPLAY or VIDEO; each value equals its name.
 */
package com.dortalor.android.sdk.ads.model

enum class DortaLorAdFormat(var value: String) {
    DISPLAY("DISPLAY"),

    VIDEO("VIDEO"),
}

/*
 * Holds a set of selected strings that Gson reads from the "selected" or "a" key.
 */
package io.tormera.sdk

import com.google.gson.annotations.SerializedName

internal data class AdPickerUsage(
    @SerializedName(value = "selected", alternate = ["a"])
    val selected: Set<String> = mutableSetOf()
)

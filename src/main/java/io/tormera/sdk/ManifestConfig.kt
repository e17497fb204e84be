/*
 * Holds a manifest and its expiry date for Gson, and each field also accepts a one-letter
 * alternate JSON key.
 */
package io.tormera.sdk

import com.google.gson.annotations.SerializedName
import java.util.Date

data class ManifestConfig(
    @SerializedName(value = "expire_at", alternate = ["a"]) val expireAt: Date,
    @SerializedName(value = "manifest", alternate = ["b"]) val manifest: AppManifest,
) : ConfigSource

package io.tormera.sdk

/** The stored cookie id of this install. */
data class StoredId(val id: String)

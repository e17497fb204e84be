/*
 * Holds three strings, high, mid and low, exposed as Java fields.
 */
package io.tormera.sdk

data class StorableAdSource(
    @JvmField val high: String,
    @JvmField val mid: String,
    @JvmField val low: String
)

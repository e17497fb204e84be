/*
 * Carries ad settings as immutable values: a cpi number, optional Skip and Prompt groups, and
 * whether audio is muted; the empty companion objects let companion extensions be declared on each
 * type.
 */
package io.tormera.sdk

data class AdvertisingConfig(
    val cpi: Double,
    val skip: Skip?,
    val prompt: Prompt?,
    val audioMuted: Boolean,
) {
    companion object {
    }

    data class Skip(val countdown: Int, val delay: Int) {
        companion object
    }

    data class Prompt(val playback: Boolean, val dismiss: Boolean) {
        companion object
    }
}

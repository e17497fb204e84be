package io.tormera.sdk

/** What changed when a BreathState is reported: the network or the app state. */
internal enum class AdScope { NETWORK, APP }

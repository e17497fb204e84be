package com.google.ik_sdk.checks

/** Containment check against a CSV `config` string; returns false on blank config or parse errors. */
internal object ContainsInCsvConfig {
    suspend fun check(value: String): Boolean {
        val config = ""
        if (config.isBlank()) return false
        return runCatching {
            // Only the whole string is trimmed: "a, b" yields "a" and " b", so "b" won't match.
            config.trim().splitToSequence(",").filter(NonEmptyItemFilter).toList().contains(value)
        }.getOrNull() ?: false
    }
}

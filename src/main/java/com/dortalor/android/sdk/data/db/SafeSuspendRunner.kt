package com.dortalor.android.sdk.data.db

internal class SafeSuspendRunner(
    private val block: suspend () -> Any?,
) {
    /**
     * Null means the block either threw or returned null; callers cannot tell which.
     */
    suspend fun run(): Any? = runCatching { block() }.getOrNull()
}

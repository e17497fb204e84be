package com.dortalor.sdk.ads

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Tiện ích resume [Continuation] an toàn nếu đang active.
 */
internal object ContinuationResumer {
    fun resumeIfActive(success: Boolean?, continuation: Continuation<Any?>) {
        // Plain Continuations and ones already resumed or cancelled are skipped, which avoids an
        // "already resumed" exception.
        if (continuation is CancellableContinuation<Any?> && continuation.isActive) {
            continuation.resume(success)
        }
    }
}

package com.google.ik_sdk.remote

import com.dortalor.android.sdk.core.CoreController

/**
 * Wraps the controller call as a suspend invocable object.
 */
internal class GetDataWithTimeoutContinuation(private val controller: CoreController) {
    // Re-enters getDataWithTimeout on resumption; the passed arguments are placeholders.
    suspend operator fun invoke() = controller.getDataWithTimeout(0L, 0L, null)
}

/*
 * Suspends for 1.5 seconds and then sets the shared state to false; cancelling the calling
 * coroutine skips the reset.
 */
package io.tormera.sdk.open.ads

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal class HideAfterDelayAction(private val state: MutableState<Boolean>) {
    suspend operator fun invoke() {
        delay(1500L)
        state.value = false
    }
}

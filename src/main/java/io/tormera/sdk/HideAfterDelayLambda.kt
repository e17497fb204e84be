/*
 * After a one-second delay, clears the owning view model's isReady flag, and the given scope is
 * not used.
 */
package io.tormera.sdk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class HideAfterDelayLambda(private val owner: AdPresenterViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1000)

        owner.logger.v { "hideAfterDelay" }

        owner.isReady.value = false
    }
}

/*
 * Bundles a logger, repository, presenter, ad and main dispatcher with a private ready flag that
 * starts false.
 */
package io.tormera.sdk

import kotlinx.coroutines.CoroutineDispatcher

internal class AdSession(val logger: Logger, val repository: AppComponent, val appSheet: AdPresenter2, val ad: Ad, val mainDispatcher: CoroutineDispatcher) {
    private var ready = false
}

/*
 * Adapts a network-state callback into the view model by passing each state's error to showError.
 */
package io.tormera.sdk

internal class ErrorForwardLambda(
    private val controller: AdPresenterViewModel
) : (NetworkMonitor.NetworkState) -> Unit {
    override operator fun invoke(networkState: NetworkMonitor.NetworkState) {
        controller.showError(networkState.error)
    }
}

/*
 * A suspendable callback that marks the view model ready to show when it is invoked.
 */
package io.tormera.sdk

internal class MarkReadyLambda(
    private val controller: AdPresenterViewModel
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        controller.isReadyToShow.value = true
    }
}

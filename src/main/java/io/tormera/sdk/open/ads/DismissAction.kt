/*
 * On dismiss, resumes the view model and then clears its isTransitioning flag, in that order.
 */
package io.tormera.sdk.open.ads

internal class DismissAction(
    private val activity: AdActivity
) : () -> Unit {
    override fun invoke() {
        with(activity) {
            with(viewModel) {
                resume()
                isTransitioning.value = false
            }
        }
    }
}

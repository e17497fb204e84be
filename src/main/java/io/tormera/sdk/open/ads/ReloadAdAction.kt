/*
 * Delegates straight to viewModel.claimLater, the same call OnCloseClickAction makes for
 * non-expandable ads.
 */
package io.tormera.sdk.open.ads

internal class ReloadAdAction(
    private val activity: AdActivity,
) : () -> Unit {
    override fun invoke() {
        with(activity) {
            viewModel.claimLater(activity)
        }
    }
}

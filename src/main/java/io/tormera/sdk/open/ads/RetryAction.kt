/*
 * Retrying only calls skip on the activity's view model.
 */
package io.tormera.sdk.open.ads

internal class RetryAction(
    private val activity: AdActivity,
) : () -> Unit {
    override fun invoke() {
        with(activity) {
            viewModel.skip()
        }
    }
}

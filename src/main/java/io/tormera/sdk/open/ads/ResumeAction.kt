/*
 * Clears isReady before calling resume, so the view model resumes with the ready flag already
 * false.
 */
package io.tormera.sdk.open.ads

internal class ResumeAction(
    private val activity: AdActivity
) : () -> Unit {
    override fun invoke() {
        with(activity) {
            viewModel.apply {
                isReady.value = false
                resume()
            }
        }
    }
}

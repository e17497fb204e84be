/*
 * Sets the shared state to true only when the ad's install metadata marks it expandable; otherwise
 * the state keeps its current value.
 */
package io.tormera.sdk.open.ads

import androidx.compose.runtime.MutableState

internal class InstallStateAction(
    private val activity: AdActivity,
    private val state: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        with(activity) {
            if (viewModel.installMeta.value.isExpandable) {
                state.value = true
            }
        }
    }
}

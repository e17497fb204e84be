/*
 * Sets visible, marks expanded only for expandable ad states, then shows the dialog in SMALL mode
 * through the view model. Unlike the fullscreen action, it decides expansion from
 * AdUiState.isExpandable rather than a loading flag.
 */
package io.tormera.sdk.open.ads

import androidx.compose.runtime.MutableState
import io.tormera.sdk.AdDisplayMode
import io.tormera.sdk.AdUiState

internal class ShowSmallAction(
    private val adState: AdUiState,
    private val activity: AdActivity,
    private val visible: MutableState<Boolean>,
    private val expanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        with(visible) { value = true }
        // Non-expandable states leave expanded untouched rather than resetting it to false.
        if (adState.isExpandable) with(expanded) { value = true }
        activity.viewModel.showDialog(
            activity,
            AdDisplayMode.SMALL
        )
    }
}

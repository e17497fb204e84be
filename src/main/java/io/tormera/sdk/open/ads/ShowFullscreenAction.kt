/*
 * Makes the dialog visible and marks it expanded only while the image card is still loading. It
 * then asks the view model to show the dialog in FULLSCREEN mode.
 */
package io.tormera.sdk.open.ads

import androidx.compose.runtime.MutableState
import io.tormera.sdk.AdDisplayMode
import io.tormera.sdk.ImageCard

internal class ShowFullscreenAction(
    private val config: ImageCard,
    private val activity: AdActivity,
    private val visible: MutableState<Boolean>,
    private val expanded: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        with(visible) { value = true }
        // Once the card has finished loading, expanded keeps whatever value it already had.
        with(config) { if (isLoading) with(expanded) { value = true } }
        activity.viewModel.showDialog(activity, AdDisplayMode.FULLSCREEN)
    }
}

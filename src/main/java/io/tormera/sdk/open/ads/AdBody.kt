/*
 * Draws the full-screen ad inside an AdActivity with Compose, choosing between two layouts by the
 * view model's isFinished flag. While the video runs, a tap on the surface goes to
 * CloseClickAction, an install button appears only when isMetaEnabled, and the transitioning flag
 * adds a prompt whose buttons either resume through DismissAction or finish the activity. Once
 * finished, it shows the app's icon and name with an install button and a close button. The
 * caller's meta, countdown and loading states are handed to the click actions, which share them
 * across recompositions; the small extensions below give the activity and view model short
 * accessors.
 */
package io.tormera.sdk.open.ads

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import io.tormera.sdk.AdDisplayMode
import io.tormera.sdk.AdOverlay
import io.tormera.sdk.AdPresenterViewModel
import io.tormera.sdk.AdProgressBar
import io.tormera.sdk.AdSettings
import io.tormera.sdk.AdUiState
import io.tormera.sdk.AdVideoSurface
import io.tormera.sdk.CommunicationRegistry
import io.tormera.sdk.ImageCard
import io.tormera.sdk.InstallButton
import io.tormera.sdk.R
import io.tormera.sdk.showCloseButton

/**
 * The ad screen: the video with its progress and controls, the advertised app's card while it plays, the prompt
 * before a rewarded ad is left early, and the end screen.
 */
@Composable
internal fun AdActivity.AdBody(
    lifecycleOwner: LifecycleOwner,
    countdown: MutableState<Boolean>,
    event: Lifecycle.Event,
    meta: MutableState<AdUiState>,
    loading: MutableState<Boolean>
) {
    // Writes the view model's current install data into the caller's meta on every recomposition,
    // then reads it back as card so both branches show the same values.
    meta.value = viewModel.installMeta.value
    val card = meta.value
    Box(Modifier.fillMaxSize().background(Color.Black)) {
        if (!viewModel.isFinished.value) {
            // The surface fills the box and is drawn first, so the progress bar, overlay, install
            // button and prompt all sit on top of it.
            AdVideoSurface(Modifier.fillMaxSize().clickable(onClick = CloseClickAction(this@AdBody, loading)), viewModel, event)
            AdProgressBar(Modifier.align(Alignment.BottomCenter), viewModel)
            AdOverlay(viewModel, screenHelper)
            if (viewModel.isMetaEnabled) {
                Button(ShowSmallAction(card, this@AdBody, countdown, loading), Modifier.align(Alignment.BottomEnd).padding(24.dp)) {
                    Text("${card.name} · ${stringResource(R.string.install)}")
                }
            }
            if (viewModel.isTransitioning.value) {
                Column(
                    Modifier.align(Alignment.Center).background(Color.DarkGray).padding(24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(stringResource(R.string.close_and_lose_reward), color = Color.White)
                    TextButton(DismissAction(this@AdBody)) { Text(stringResource(R.string.continue_watching)) }
                    // Choosing to lose the reward ends the activity directly, without going
                    // through DismissAction.
                    TextButton({ finish() }) { Text(stringResource(R.string.lose_reward)) }
                }
            }
        } else {
            Column(
                Modifier.align(Alignment.Center).padding(32.dp),
                verticalArrangement = Arrangement.spacedBy(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // With no bitmap the icon is left out and the name alone heads the column.
                card.iconBitmap?.let { Image(it, null, Modifier.size(96.dp)) }
                Text(card.name, color = Color.White, fontSize = 24.sp)
                InstallButton(Modifier, null, true, true,
                    ShowFullscreenAction(ImageCard(false, true, card.name, card.iconBitmap, 0), this@AdBody, countdown, loading))
            }
            // The close button comes last in the box, so it is drawn above the end-screen column.
            showCloseButton(screenHelper, false, OnCloseClickAction(this@AdBody))
        }
    }
}

internal val AdPresenterViewModel.installMeta: State<AdUiState> get() = getInstallMeta()

internal val AdUiState.displayMode: AdDisplayMode? get() = viewType

/** An interstitial's card opens at a tap and its end screen simply closes; a rewarded ad's closes by claiming. */
internal val AdUiState.isExpandable: Boolean get() = !isRewarded

/**
 * Flips the flag in place; two calls restore the original value.
 */
internal fun MutableState<Boolean>.toggle() {
    value = !value
}

internal fun AdActivity.getActivity(): Activity? = this

/**
 * Reads the settings from the launching intent through CommunicationRegistry on every call.
 */
internal fun AdActivity.getArgs(): AdSettings = CommunicationRegistry.fromIntent(intent).adSettings

/*
 * Compose UI for an ad player: a SurfaceView showing a player taken from the view model, a
 * progress bar, and a control overlay. The surface forwards ON_PAUSE and ON_RESUME to the view
 * model only while it is neither transitioning nor ready, and only when the event differs from the
 * last one handled. The overlay shows its controls only while isDelaying is true. The controls
 * measure their bounds against display cutouts through the DisplayCutoutHandler and change view
 * model state directly from their click handlers.
 */
package io.tormera.sdk

import android.graphics.Rect
import android.view.SurfaceView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle

@Composable
internal fun AdVideoSurface(
    modifier: Modifier,
    viewModel: AdPresenterViewModel,
    lifecycle: Lifecycle.Event
) {
    val context = LocalContext.current
    val mediaPlayer = viewModel.adPlayer.createPlayer(context, viewModel, currentComposer, 0)
    // Starts at ON_RESUME, so a first ON_RESUME is treated as already handled and does not call
    // resume.
    val lastLifecycleEvent = remember { mutableStateOf(Lifecycle.Event.ON_RESUME) }

    AndroidView(
        factory = { _ ->
            SurfaceView(context).apply {
                // The factory runs when the view is created, and the callback keeps the player
                // obtained at that time.
                holder.addCallback(SurfaceHolderCallback(mediaPlayer, this))
            }
        },
        modifier = modifier,
        update = {
            // Update values only if new lifecycle event different from previous one
            if (!viewModel.isTransitioning.value && !viewModel.isReady.value && lastLifecycleEvent.value != lifecycle) {
                // The event is stored before acting, so a repeated event is ignored: ON_PAUSE,
                // ON_PAUSE pauses once. Other events are stored too, so ON_PAUSE, ON_STOP,
                // ON_RESUME still resumes.
                lastLifecycleEvent.value = lifecycle
                when (lifecycle) {
                    Lifecycle.Event.ON_PAUSE -> {
                        viewModel.pause()
                    }

                    Lifecycle.Event.ON_RESUME -> {
                        viewModel.resume()
                    }

                    else -> { /* do nothing */
                    }

                }
            }

        }
    )

    // Keyed on Unit, the effect is set up once per entry into composition, and the returned
    // MediaPlayerHandle is disposed when this composable leaves composition.
    DisposableEffect(Unit) {
        MediaPlayerHandle(mediaPlayer)
    }
}

@Composable
internal fun AdProgressBar(
    modifier: Modifier = Modifier,
    viewModel: AdPresenterViewModel
) {
    val progress = viewModel.progressFractionState().value
    // The transparent track means only the filled fraction is drawn over the video.
    LinearProgressIndicator(
        progress = progress,
        modifier = modifier.fillMaxWidth(),
        color = MaterialTheme.colors.primary,
        backgroundColor = Color.Transparent
    )
}

@Composable
internal fun AdOverlay(
    viewModel: AdPresenterViewModel,
    fullscreenUIManager: DisplayCutoutHandler
) {
    // The controls fade in and out with isDelaying, so cancelling the delay job and clearing that
    // flag hides them.
    AnimatedFadeVisibility(
        visible = viewModel.isDelaying.value
    ) {
        AdControls(
            viewModel = viewModel,
            fullscreenUIManager = fullscreenUIManager
        )
    }
}

@Composable
internal fun AdControls(
    viewModel: AdPresenterViewModel,
    fullscreenUIManager: DisplayCutoutHandler
) {
    val isLandscape = isLandscape()
    val configuration = LocalConfiguration.current
    val currentOrientation = remember { mutableStateOf(configuration.orientation) }
    // The stored orientation is compared before it is overwritten. For example, if portrait is
    // stored and the configuration is now landscape, this is true for this composition only, and
    // the next one sees false.
    val orientationHasChanged = currentOrientation.value != configuration.orientation
    currentOrientation.value = configuration.orientation

    // Both bounds live across recompositions and are refilled by the measureCutout callbacks. They
    // are cleared on an orientation change so bounds from the old layout are not reused.
    val emptyBounds = Rect(0, 0, 0, 0)
    val skipboxBounds = remember { mutableStateOf(emptyBounds) }
    val controlsBounds = remember { mutableStateOf(emptyBounds) }

    // set empty bounds if screen orientation changed
    if (orientationHasChanged) {
        skipboxBounds.value = emptyBounds
        controlsBounds.value = emptyBounds
    }

    Column(
        modifier = Modifier
            .fillMaxHeight()
            .padding(
                horizontal = if (isLandscape) 40.dp else 20.dp,
                vertical = if (isLandscape) 50.dp else 30.dp
            ),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The skip button fades in over 500 once isReadyToShow becomes true.
            AnimatedFadeVisibility(
                visible = viewModel.isReadyToShow.value,
                500,
                modifier = Modifier
                    .cutoutPadding(skipboxBounds.value)
                    .measureCutout(
                        bounds = skipboxBounds.value,
                        adjustCutout = fullscreenUIManager
                    ) {
                        skipboxBounds.value = it
                    }
            ) {
                HoveringIconButton(
                    modifier = Modifier.alpha(0.7f),
                    onClick = SkipClickListener(viewModel),
                    imageId = R.drawable.skip
                )
            }
        }

        Row(
            horizontalArrangement = Arrangement.spacedBy(
                if (isLandscape) 20.dp else 5.dp,
                Alignment.CenterHorizontally
            ),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .cutoutPadding(controlsBounds.value)
                .measureCutout(
                    bounds = controlsBounds.value,
                    adjustCutout = fullscreenUIManager
                ) {
                    controlsBounds.value = it
                }
        ) {
            // isPaused is toggled and passed to setMuted, so here it tracks mute rather than
            // playback. The running delay job is cancelled before a new timer starts, so the
            // countdown begins again on each tap.
            HoveringIconButton(
                modifier = Modifier.alpha(0.4f),
                onClick = {
                    viewModel.isPaused.value = !viewModel.isPaused.value
                    viewModel.adPlayer.setMuted(viewModel.isPaused.value)
                    // cancel job -> restart job
                    viewModel.delayJob?.cancel()
                    viewModel.startDelayTimer()
                },
                imageId = if (viewModel.isPaused.value) R.drawable.sound_off else R.drawable.sound
            )
            // Pauses playback and sets isReady. While isReady is true, the surface's update block
            // stops forwarding lifecycle events. Cancelling the timer and clearing isDelaying
            // hides this overlay.
            HoveringIconButton(
                modifier = Modifier.alpha(0.4f),
                onClick = {
                    viewModel.pause()
                    viewModel.isReady.value = true
                    viewModel.delayJob?.cancel()
                    viewModel.isDelaying.value = false
                },
                imageId = R.drawable.info
            )
        }
    }
}

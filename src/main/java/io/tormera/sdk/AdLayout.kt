package io.tormera.sdk

import android.content.res.Configuration
import android.graphics.Rect
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.darkColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/** The ad screens' frame: the SDK's dark theme on a black surface. */
@Composable
internal fun AdLayout(content: @Composable () -> Unit) {
    MaterialTheme(colors = darkColors(primary = Color(0xFF2E7DF6), background = Color.Black)) {
        Surface(color = Color.Black) { content() }
    }
}

@Composable
internal fun isLandscape() = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE

/** Fades its content in and out. */
@Composable
internal fun AnimatedFadeVisibility(
    visible: Boolean,
    durationMillis: Int = 300,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    AnimatedVisibility(visible, modifier, fadeIn(tween(durationMillis)), fadeOut(tween(durationMillis))) { content() }
}

@Composable
internal fun HoveringIconButton(modifier: Modifier, onClick: () -> Unit, imageId: Int) {
    Image(
        painter = painterResource(imageId),
        contentDescription = null,
        modifier = modifier.size(40.dp).clickable(onClick = onClick)
    )
}

/** Keeps a control off the display cutout: padding (px) worked out by measureCutout. */
@Composable
internal fun Modifier.cutoutPadding(padding: Rect): Modifier = with(LocalDensity.current) {
    padding(padding.left.toDp(), padding.top.toDp(), padding.right.toDp(), padding.bottom.toDp())
}

/** Finds where the control lies over one of the cutouts, and hands on the padding that moves it below. */
internal fun Modifier.measureCutout(bounds: Rect, adjustCutout: DisplayCutoutHandler, onChange: (Rect) -> Unit) =
    onGloballyPositioned { coordinates ->
        val box = coordinates.boundsInWindow()
        val cutout = adjustCutout.cutoutBounds.firstOrNull {
            box.left < it.right && it.left < box.right && box.top < it.bottom && it.top < box.bottom
        } ?: return@onGloballyPositioned
        val padding = Rect(0, bounds.top + cutout.bottom - box.top.toInt(), 0, 0)
        if (padding != bounds) onChange(padding)
    }

/** The share of the video played, 0 to 1 (volume holds the duration once playback reports). */
internal fun AdPresenterViewModel.progressFractionState(): State<Float> =
    derivedStateOf { if (volume.value > 1f) (progress.value / volume.value).coerceIn(0f, 1f) else 0f }

/*
 * Plays a Lottie confetti animation chosen by screen orientation, fires one long-press haptic
 * pulse shortly after it appears, and registers a disposal hook tied to the current context.
 */
package io.tormera.sdk

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.delay

@Composable
internal fun showConfetti(
    modifier: Modifier
) {
    // The raw resource is picked by isLandscape() during composition, so a recomposition after
    // rotation asks for the other animation.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(
            if (isLandscape()) {
                R.raw.confetti_landscape
            } else R.raw.confetti
        )
    )
    val feedback = LocalHapticFeedback.current
    // Keyed on Unit, this fires the haptic pulse once each time the confetti enters composition,
    // 300 ms after it does.
    LaunchedEffect(Unit) {
        delay(300)
        feedback.performHapticFeedback(HapticFeedbackType.LongPress)
    }
    val context = LocalContext.current
    DisposableEffect(Unit) {
        // ConfettiDisposeResult is the lambda's last expression, so it serves as the
        // DisposableEffectResult, and its disposal runs when the confetti leaves composition.
        ConfettiDisposeResult(context)
    }
    LottieAnimation(
        composition = composition,
        modifier = modifier,
        contentScale = ContentScale.Crop,
        speed = 1.5f
    )
}

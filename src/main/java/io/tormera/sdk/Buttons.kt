package io.tormera.sdk

import android.content.Context
import android.os.Vibrator
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

enum class ButtonStyle { PRIMARY }

/** The sign a button shows after its text: an arrow down for a download, an arrow on for the rest. */
enum class ButtonIcon { DEFAULT, DOWNLOAD_ICON }

/** The buttons of the SDK's screens. */
internal object Buttons {
    @Composable
    fun actionButton(modifier: Modifier, onClick: () -> Unit, enabled: Boolean, text: String, style: ButtonStyle, icon: ButtonIcon?) {
        Button(onClick = onClick, modifier = modifier, enabled = enabled, shape = RoundedCornerShape(6.dp), colors = colors(style)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(text)
                icon?.let { Text(if (it == ButtonIcon.DOWNLOAD_ICON) "\u2193" else "\u203A", Modifier.padding(start = 6.dp)) }
            }
        }
    }

    /** A button that counts down: the number left shows beside the text while it is above 0; drawn as an outline when showAsCanvas. */
    @Composable
    fun countdownButton(modifier: Modifier, onClick: () -> Unit, text: String, style: ButtonStyle, countDown: Int, showAsCanvas: Boolean) {
        Button(onClick = onClick, modifier = modifier, shape = RoundedCornerShape(6.dp),
            colors = if (showAsCanvas) ButtonDefaults.outlinedButtonColors() else colors(style),
            border = if (showAsCanvas) BorderStroke(1.dp, MaterialTheme.colors.primary) else null) {
            Text(if (countDown > 0) "$text ($countDown)" else text)
        }
    }

    /** An image that is a button; while visible it shakes for animationDuration ms every shakeInterval ms. */
    @Composable
    fun imageButton(modifier: Modifier, drawable: Int, shakeInterval: Long, animationDuration: Int, visible: Boolean, onClick: () -> Unit) {
        val angle = remember { Animatable(0f) }
        LaunchedEffect(visible) {
            while (visible) {
                delay(shakeInterval)
                for (to in listOf(-15f, 15f, 0f)) angle.animateTo(to, tween(animationDuration / 3))
            }
        }
        AnimatedFadeVisibility(visible, modifier = modifier) {
            Image(painterResource(drawable), null, Modifier.size(40.dp).rotate(angle.value).clickable(onClick = onClick))
        }
    }

    @Composable
    private fun colors(style: ButtonStyle) = when (style) {
        ButtonStyle.PRIMARY -> ButtonDefaults.buttonColors(MaterialTheme.colors.primary, Color.White)
    }
}

/** Screens whose smallest side is 600dp or more get the tablet layout. */
@Composable
internal fun isTabletScreen() = LocalConfiguration.current.smallestScreenWidthDp >= 600

/** A text size that stays as designed whatever font scale the system sets. */
@Composable
internal fun scaledTextSize(size: TextUnit): TextUnit = (size.value / LocalDensity.current.fontScale).sp

/** The letter spacing of the SDK's body text. */
internal fun defaultLetterSpacing() = 0.1.sp

/** Stops the haptic feedback of the confetti when it leaves the screen. */
internal class ConfettiDisposeResult(private val context: Context) : DisposableEffectResult {
    override fun dispose() {
        context.getSystemService(Vibrator::class.java)?.cancel()
    }
}

/** Slides its content up from the bottom as the state turns true, and down again as it turns false. */
@Composable
internal fun SlideInOutAnimation(state: MutableTransitionState<Boolean>, modifier: Modifier, content: @Composable () -> Unit) {
    AnimatedVisibility(state, modifier, slideInVertically { it }, slideOutVertically { it }) { content() }
}

/** Closes a sheet: slides it out, then tells onDismiss once it is gone. */
internal suspend fun SheetDismissJob(state: MutableTransitionState<Boolean>, onDismiss: () -> Unit) {
    state.targetState = false
    while (state.currentState) delay(16)
    onDismiss()
}

/** A drag down of more than 30 px dismisses. */
internal class DragHandler(private val dismiss: () -> Job) : (Float) -> Unit {
    override fun invoke(delta: Float) {
        if (delta > 30) dismiss()
    }
}

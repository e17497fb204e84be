/*
 * Lays out the full-screen reward view in a Box: a weighted column holding an optional image, a
 * headline and a get button. When the content is loaded and enabled it adds a claim-later
 * countdown button, and otherwise a close button at the top end. Confetti is drawn last, on top of
 * everything. Sizes and spacing change between tablet and phone and between landscape and
 * portrait. The close button keeps its clickable inset in remembered state, which is reset after a
 * rotation.
 */
package io.tormera.sdk

import android.graphics.Rect
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource

@Composable
internal fun showRewardScreen(
    fullscreenUIManager: DisplayCutoutHandler,
    content: ImageCard,
    getEnabled: Boolean,
    closeHidden: Boolean,
    showIcon: Boolean,
    onClose: () -> Unit,
    onClaimLaterClick: () -> Unit,
    onGetClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background),
        contentAlignment = Alignment.Center
    ) {
        // Both flags are read once per composition and drive most size choices below, while the
        // confetti offset asks for landscape again separately.
        val isTablet = isTabletScreen()
        val isLandscape = isLandscape()

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Weight 1f makes this inner column take whatever height is left after the optional
            // countdown row at the bottom of the outer column.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(if (isTablet) 40.dp else 30.dp),
                verticalArrangement = Arrangement.spacedBy(
                    when {
                        isTablet -> 60.dp
                        isLandscape -> 20.dp
                        else -> 40.dp
                    },
                    Alignment.CenterVertically
                ),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // While the bitmap is null no image is laid out, so the text and button stay
                // centered vertically on their own.
                content.bitmap?.let {
                    Image(
                        bitmap = it,
                        contentDescription = null,
                        modifier = Modifier
                            .size(size = if (isTablet) 180.dp else 110.dp)
                            .clip(RoundedCornerShape(6.dp))
                    )
                }

                Text(
                    text = content.text,
                    color = MaterialTheme.colors.onSecondary,
                    fontSize = scaledTextSize(if (isTablet) 45.sp else 26.sp),
                    fontWeight = FontWeight.Bold,
                    letterSpacing = defaultLetterSpacing(),
                    textAlign = TextAlign.Center,
                    lineHeight = scaledTextSize(if (isTablet) 50.sp else 32.sp)
                )

                Buttons.actionButton(
                    modifier = Modifier,
                    onClick = onGetClick,
                    enabled = getEnabled,
                    text = stringResource(R.string.get),
                    style = ButtonStyle.PRIMARY,
                    icon = if (showIcon) ButtonIcon.DEFAULT else null
                )
            }

            // For a phone in landscape the countdown sits below the weighted column at a fixed
            // 340dp width, and the Box-level countdown further down is skipped.
            if (!content.isLoading && content.isEnabled && !isTablet && isLandscape) {
                Buttons.countdownButton(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(
                            start = 20.dp,
                            top = 0.dp,
                            end = 20.dp,
                            bottom = 20.dp
                        )
                        .width(340.dp),
                    onClick = onClaimLaterClick,
                    text = stringResource(R.string.claim_reward_online),
                    style = ButtonStyle.PRIMARY,
                    countDown = content.index,
                    showAsCanvas = true
                )
            }
        }

        // Loading or disabled content shows the close button instead of a countdown, so exactly
        // one of the two is offered.
        if (!content.isLoading && content.isEnabled) {
            // True for tablets in either orientation and for phones in portrait; a portrait phone
            // gets a full-width button at the bottom center with 30dp padding, and a tablet gets a
            // 390dp one.
            if (!(!isTablet && isLandscape)) {
                Buttons.countdownButton(
                    modifier = if (isTablet) {
                        Modifier
                            .align(Alignment.BottomCenter)
                            .padding(30.dp)
                            .width(390.dp)
                    } else {
                        Modifier
                            .align(Alignment.BottomCenter)
                            .padding(30.dp)
                            .fillMaxWidth()
                    },
                    onClick = onClaimLaterClick,
                    text = stringResource(R.string.claim_reward_online),
                    style = ButtonStyle.PRIMARY,
                    countDown = content.index,
                    showAsCanvas = true
                )
            }
        } else {
            showCloseButton(fullscreenUIManager, closeHidden, onClose)
        }

        // Confetti is shifted 100dp down in landscape and 50dp up in portrait, and as the last
        // child of the Box it draws over the buttons.
        val modifier = if (isLandscape()) {
            Modifier.offset(y = 100.dp)
        } else {
            Modifier.offset(y = (-50).dp)
        }
        showConfetti(modifier)
    }
}

/**
 * Places the close image button at the top end of the Box, with its clickable inset kept in state
 * and updated through measureCutout.
 */
@Composable
internal fun BoxScope.showCloseButton(
    fullscreenUIManager: DisplayCutoutHandler,
    closeHidden: Boolean,
    onClick: () -> Unit
) {
    val isTablet = isTabletScreen()
    val configuration = LocalConfiguration.current
    val lastOrientation = remember { mutableStateOf(configuration.orientation) }
    val currentOrientation = configuration.orientation
    val orientationChanged = lastOrientation.value != currentOrientation
    // This is written right after the comparison, so orientationChanged is true only for the first
    // composition after a rotation.
    lastOrientation.value = currentOrientation
    val rippleMargin = if (isTablet) 40.dp else 20.dp
    val rippleMaxRadius = rippleMargin
    // The starting inset uses the ripple margin as a plain number on all four sides, 20 on phones
    // and 40 on tablets.
    val initialPadding = Rect(
        rippleMaxRadius.value.toInt(),
        rippleMaxRadius.value.toInt(),
        rippleMaxRadius.value.toInt(),
        rippleMaxRadius.value.toInt()
    )
    val clickableRect = remember { mutableStateOf(initialPadding) }
    // Start over from the initial area after a rotation
    if (orientationChanged) {
        clickableRect.value = initialPadding
    }
    Buttons.imageButton(
        modifier = Modifier
            .align(Alignment.TopEnd)
            .cutoutPadding(clickableRect.value)
            .measureCutout(
                clickableRect.value,
                fullscreenUIManager,
                remember(clickableRect) { { clickableRect.value = it } }
            ),
        drawable = R.drawable.close,
        shakeInterval = 5000,
        animationDuration = 400,
        visible = !closeHidden,
        onClick = onClick
    )
}

/*
 * Shows a bottom sheet holding a privacy notice whose policy phrase is a tappable link. One
 * MutableTransitionState drives the slide animation and is handed, with onDismiss, to
 * SheetDismissJob, which requestDismiss launches on the main thread. Three gestures call
 * requestDismiss: a tap or a downward drag on the transparent area above the sheet, and the
 * sheet's own drag handler. privacyPolicyText builds the annotated text and reports a tapped link
 * through onLinkClick.
 */
package io.tormera.sdk

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal object PrivacyPolicyUi {
    @JvmStatic
    @Composable
    fun showPrivacySheet(onLinkClick: (String) -> Unit, onDismiss: () -> Unit) {
        // The state starts at false and targets true, so the transition has a change to animate
        // and the sheet slides in instead of appearing already shown.
        val sheetState = remember { MutableTransitionState(false).also { it.targetState = true } }
        // Each call starts a new coroutine in a fresh main-thread scope that is not tied to the
        // composition, so repeated gestures launch repeated jobs.
        val requestDismiss = {
            CoroutineScope(Dispatchers.Main).launch {
                SheetDismissJob(sheetState, onDismiss)
            }
        }

        Box(modifier = Modifier.background(Color.Transparent)) {
            Column(
                modifier = Modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // weight(1f) gives this area all the height the sheet does not use, which pushes
                // the sheet to the bottom edge; a tap here requests dismissal.
                val clickableModifier = Modifier.fillMaxWidth()
                    .weight(1f)
                    .background(Color.Transparent)
                    .clickable(onClick = remember(requestDismiss) { { requestDismiss(); Unit } })

                // Dragging the area above the sheet downwards dismisses it
                val handler = remember(requestDismiss) {
                    { delta: Float ->
                        if (delta > 30) requestDismiss()
                    }
                }

                // Each drag event is judged on its own, so a slow drag made of many deltas of 30
                // pixels or less never dismisses the sheet.
                Box(
                    modifier = clickableModifier.draggable(
                        DraggableState(handler),
                        Orientation.Vertical
                    ),
                ) {}

                SlideInOutAnimation(sheetState, modifier = Modifier.fillMaxWidth()) {
                    // Only the top corners are rounded by 20dp, so the bottom of the sheet stays
                    // flush with the screen edge.
                    val modifier = Modifier
                        .clip(
                            RoundedCornerShape(
                                topStart = 20.dp,
                                topEnd = 20.dp,
                                bottomStart = 0.dp,
                                bottomEnd = 0.dp
                            )
                        )
                        .background(MaterialTheme.colors.background)

                    // The sheet's drag behaviour comes from DragHandler, which is built from the
                    // same requestDismiss.
                    val handler = remember(requestDismiss) { DragHandler(requestDismiss) }

                    Box(
                        modifier = modifier.draggable(
                            DraggableState(handler), Orientation.Vertical
                        ),
                    ) {
                        privacyPolicyText(modifier = Modifier.align(Alignment.Center), onLinkClick)
                    }
                }
            }
        }
    }

    @JvmStatic
    @Composable
    fun privacyPolicyText(
        modifier: Modifier,
        onLinkClick: (String) -> Unit
    ) {
        val privacyPolicy = stringResource(id = R.string.privacy_policy)
        val firstString = stringResource(id = R.string.privacy_first)
        val secondString = stringResource(id = R.string.privacy_policy_link)
        val thirdString = stringResource(id = R.string.privacy_last)
        val primaryColor = MaterialTheme.colors.primary

        // The result reads first text, a space, the policy phrase, a space, then the last text.
        // Only the phrase carries the "policy" annotation, whose item is the link resource, and it
        // is drawn in the primary colour.
        val annotatedString = buildAnnotatedString {
            append(firstString)
            append(" ")
            pushStringAnnotation("policy", secondString)
            withStyle(style = SpanStyle(color = primaryColor)) {
                append(privacyPolicy)
            }
            // Closing the annotation here keeps the trailing space and the last text outside the
            // link range.
            pop()
            append(" ")
            append(thirdString)
        }

        val isTablet = isTabletScreen()
        // On a tablet the padding doubles from 20dp to 40dp and the base text size rises from 13sp
        // to 15sp before scaledTextSize applies.
        val padding = if (isTablet) 40.dp else 20.dp
        val textSize = if (isTablet) 15.sp else 13.sp

        val clickablePadding = modifier.padding(padding)
        val clickableStyle = TextStyle(
            color = MaterialTheme.colors.onSurface,
            fontSize = scaledTextSize(textSize),
            letterSpacing = defaultLetterSpacing(),
        )

        // Only taps on the "policy" annotated span forward its link
        val clickableOnClick = remember(annotatedString, onLinkClick) {
            { offset: Int ->
                annotatedString.getStringAnnotations(
                    "policy", offset,
                    offset
                ).firstOrNull()?.let { annotation ->
                    onLinkClick(annotation.item)
                }
                // The explicit Unit makes the lambda return Unit whether or not an annotation
                // matched.
                Unit
            }
        }

        ClickableText(
            modifier = clickablePadding,
            text = annotatedString,
            style = clickableStyle,
            onClick = clickableOnClick
        )
    }
}

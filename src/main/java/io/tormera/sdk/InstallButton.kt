/*
 * Draws the install call to action as a row: an optional image on the left and a primary action
 * button that fills the row height. The row and the button both call onClick, and enabled turns
 * clicks on or off for both together. When isTabletScreen is true, the row is 70 dp high with 20
 * dp spacing; otherwise it is 55 dp high with 10 dp spacing. The button label comes from the
 * install string resource through the current context, and animated only decides whether the
 * download icon is shown.
 */
package io.tormera.sdk

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

@Composable
internal fun InstallButton(
    modifier: Modifier,
    image: ImageBitmap?,
    enabled: Boolean,
    animated: Boolean,
    onClick: () -> Unit
) {
    // This is read once per composition, and both the height and the spacing come from it.
    val isWideScreen = isTabletScreen()

    // The row aligns to the top, but each child asks for vertical centring, so the children end up
    // centred.
    Row(
        modifier = modifier
            .height(if (isWideScreen) 70.dp else 55.dp)
            .wrapContentWidth()
            .clickable(enabled = enabled, onClick = onClick),
        horizontalArrangement = Arrangement.spacedBy(if (isWideScreen) 20.dp else 10.dp),
        verticalAlignment = Alignment.Top
    ) {
        // With no image, only the button is drawn and no spacing is added.
        image?.let { installImage ->
            Image(
                bitmap = installImage,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxHeight()
                    .align(Alignment.CenterVertically)
                    .clip(RoundedCornerShape(6.dp))
            )
        }

        Buttons.actionButton(
            modifier = Modifier
                .fillMaxHeight()
                .align(Alignment.CenterVertically),
            onClick = onClick,
            enabled = enabled,
            text = LocalContext.current.resources.getString(R.string.install),
            style = ButtonStyle.PRIMARY,
            icon = if (animated) ButtonIcon.DOWNLOAD_ICON else null,
        )
    }
}

package com.dortalor.sdk.ads

import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.PlayerView

/**
 * Views of activity_vast_custom, as VastViewBinder finds them.
 */
class FullScreenAdBinding(
    val root: ConstraintLayout,
    val imvVolume: ImageView,
    val interIKAdClose: ImageView,
    val interIKAdCloseContainer: ConstraintLayout,
    val interIKAdTimeAdText: TextView,
    val progressBar: ProgressBar,
    val playerView: PlayerView,
    val progressCircular: ProgressBar,
)

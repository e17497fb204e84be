/*
 * Inflates the full-screen video layout and builds a FullScreenAdBinding from its children,
 * throwing if any required view is absent. Lookups run in a fixed order through nested null
 * checks, and the first missing view stops the chain, so later views are never searched. The root
 * is cast to ConstraintLayout, so a layout with another root type throws ClassCastException
 * instead of the NullPointerException below.
 */
package com.dortalor.sdk.ads

import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.PlayerView
import androidx.viewbinding.ViewBindings

import com.dortalor.android.sdk.ads.R

internal class VastViewBinder(private val activity: FullScreenVideoFragment) : () -> FullScreenAdBinding {
    override fun invoke(): FullScreenAdBinding {
        // Inflated with no parent, so the root's layout params are not applied until the caller
        // attaches the view.
        val view = activity.layoutInflater.inflate(R.layout.activity_vast_custom, null, false)
        val root = view as ConstraintLayout
        // Id of the view looked up last; reported if that view is missing
        var viewId = R.id.imvVolume
        val volumeButton = ViewBindings.findChildViewById<ImageView>(view, viewId)
        if (volumeButton != null) {
            viewId = R.id.interIKAd_Close
            val closeButton = ViewBindings.findChildViewById<ImageView>(view, viewId)
            if (closeButton != null) {
                viewId = R.id.interIKAd_closeContainer
                val closeContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, viewId)
                if (closeContainer != null) {
                    viewId = R.id.interIKAd_timeAdText
                    val timeText = ViewBindings.findChildViewById<TextView>(view, viewId)
                    if (timeText != null) {
                        viewId = R.id.linearProgress
                        val linearProgress = ViewBindings.findChildViewById<ProgressBar>(view, viewId)
                        if (linearProgress != null) {
                            viewId = R.id.playerView
                            val playerView = ViewBindings.findChildViewById<PlayerView>(view, viewId)
                            if (playerView != null) {
                                viewId = R.id.progress_circular
                                val circularProgress = ViewBindings.findChildViewById<ProgressBar>(view, viewId)
                                if (circularProgress != null) {
                                    viewId = R.id.videoPlayerContainer
                                    // The video player container only has to exist; it is checked
                                    // but not passed into the binding.
                                    if (ViewBindings.findChildViewById<RelativeLayout>(view, viewId) != null) {
                                        // Argument order must match the binding's constructor;
                                        // swapping the two ProgressBars would still compile but
                                        // bind them the wrong way round.
                                        return FullScreenAdBinding(
                                            root,
                                            volumeButton,
                                            closeButton,
                                            closeContainer,
                                            timeText,
                                            linearProgress,
                                            playerView,
                                            circularProgress
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the close button is missing, viewId still holds R.id.interIKAd_Close, and
        // getResourceName turns it into the full package:type/name string for the message.
        val resourceName = view.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}

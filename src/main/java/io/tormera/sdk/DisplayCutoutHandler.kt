/*
 * Puts an Activity into fullscreen by hiding its system bars and, on API 30 (R) and above,
 * optionally letting content draw into the display cutout. setupFullscreen hides the bars first
 * and then applies the cutout mode. The cutout mode is enabled only when the launching intent's
 * "pAOKCM" extra holds ALWAYS or SHORT_EDGES. Once enabled, an inset listener on the decor view
 * stores the cutout's bounding rectangles in cutoutBounds. Window lookups unwrap ContextWrapper
 * chains down to an Activity.
 */
package io.tormera.sdk

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Rect
import android.os.Build
import android.view.Window
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

internal class DisplayCutoutHandler {

    /**
     * Empty until insets report a cutout, and replaced as a whole on each inset pass.
     */
    var cutoutBounds: List<Rect> = emptyList()

    fun setupFullscreen(activity: Activity) {
        windowUtils.hideSystemBars(activity)
        applyCutoutMode(activity)
    }

    private fun applyCutoutMode(activity: Activity) {
        // Below API 30 nothing changes and cutoutBounds stays empty.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return

        // A missing extra gives -1, which matches neither accepted mode, so setup is skipped.
        val cutoutMode = activity.intent.getIntExtra("pAOKCM", -1)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
            cutoutMode in listOf(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES)
        ) {
            WindowCompat.setDecorFitsSystemWindows(activity.window, false)

            ViewCompat.setOnApplyWindowInsetsListener(activity.window.decorView) { _, insets ->
                val displayCutout = insets.displayCutout
                if (displayCutout != null) {
                    displayCutout.boundingRects?.let { cutoutBounds = it }
                }

                // Returning CONSUMED stops these insets from being dispatched to child views.
                WindowInsetsCompat.CONSUMED
            }

            // ALWAYS is set whichever of the two accepted modes the extra held.
            windowUtils.findWindow(activity)?.attributes?.let { layoutParams ->
                WindowParamsUtils.CutoutModeHelper.setCutoutMode(
                    layoutParams,
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
                )
            }
        }
    }

    private fun isInRange(value: Int, min: Int, max: Int): Boolean {
        return value > min && value < max
    }

    private companion object {
        val windowUtils = WindowUtils()
    }

    private class WindowUtils {

        /**
         * Recurses through baseContext until an Activity is found, and returns null if the chain
         * ends without one.
         */
        fun findWindow(context: Context): Window? {
            return when (context) {
                is Activity -> context.window
                is ContextWrapper -> findWindow(context.baseContext)
                else -> null
            }
        }

        fun hideSystemBars(context: Context) {
            findWindow(context)?.let { window ->
                WindowInsetsControllerCompat(window, window.decorView).apply {
                    hide(WindowInsetsCompat.Type.systemBars())
                    // A swipe from the edge shows the bars briefly before they hide again.
                    systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                }
            }
        }
    }
}

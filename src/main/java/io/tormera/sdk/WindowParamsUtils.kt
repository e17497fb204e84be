/*
 * Copies a given display-cutout mode onto window layout params, changing nothing else.
 */
package io.tormera.sdk

import android.view.WindowManager

internal object WindowParamsUtils {
    object CutoutModeHelper {
        fun setCutoutMode(layoutParams: WindowManager.LayoutParams, mode: Int) {
            layoutParams.layoutInDisplayCutoutMode = mode
        }
    }
}

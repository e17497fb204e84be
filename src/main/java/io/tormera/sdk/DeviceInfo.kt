/*
 * Collects device facts into a flat map of strings. The singleton reads the build constants once,
 * when the object is first used. Its nested provider reads live values from a Context on every
 * call. getDeviceParams depends on getScreenSize for the pixel dimensions. From API 30 those
 * dimensions are the window bounds minus the system bars; on older versions they come from the
 * default display.
 */
package io.tormera.sdk

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.core.view.WindowInsetsCompat
import java.util.Locale

internal object DeviceInfo {
    val provider = DeviceInfoProvider()

    val manufacturer = Build.MANUFACTURER
    val model = Build.MODEL
    val osName = "android"

    internal class DeviceInfoProvider {
        /**
         * Builds a fresh map on each call, so orientation and size follow the current
         * configuration, and every value is turned into a String; for example, a width of 1080 is
         * stored as "1080".
         */
        fun getDeviceParams(context: Context): Map<String, String> {
            val screenSize = getScreenSize(context)
            // Any orientation other than landscape, including undefined, is reported as portrait,
            // and device_type comes from a string resource, so it can vary with resource
            // qualifiers.
            return mapOf(
                "platform" to "android",
                "device_make" to manufacturer,
                "device_model" to model,
                "os_name" to osName,
                "os_version" to Build.VERSION.RELEASE,
                "device_orientation" to if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
                    "landscape"
                else
                    "portrait",
                "device_type" to context.resources.getString(R.string.device_type),
                "screen_width" to screenSize.first.toString(),
                "screen_height" to screenSize.second.toString(),
                "device_language" to Locale.getDefault().language,
            )
        }

        fun getScreenSize(context: Context): Pair<Int, Int> {
            val displayMetrics  = DisplayMetrics()
            val windowService = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Usable area: window bounds minus the system bars
                val windowMetrics = windowService.currentWindowMetrics
                // getInsetsIgnoringVisibility counts the bars even while they are hidden, so the
                // result does not change when the bars are shown or hidden.
                val insets = windowMetrics.windowInsets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.systemBars())
                // For example, bounds of 1080x2400 with left and right insets of 0 keep width
                // 1080, while a top inset of 80 and a bottom inset of 48 leave height 2272.
                displayMetrics.widthPixels = windowMetrics.bounds.width()  - (insets.left + insets.right)
                displayMetrics.heightPixels = windowMetrics.bounds.height()  - (insets.top + insets.bottom)
            } else {
                // Before API 30 the default display's metrics are copied into the same object, so
                // both branches return through one Pair.
                windowService.defaultDisplay.getMetrics(displayMetrics)
            }

            return Pair(

                displayMetrics.widthPixels,
                displayMetrics.heightPixels,
            )
        }
    }
}

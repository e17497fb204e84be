/*
 * Carries the screen orientation from a launching activity to the one it starts, through an int
 * extra keyed pAOK. prepareIntent has to run on the intent before it is started; onCreate in every
 * subclass then locks requestedOrientation to that value.
 */
package io.tormera.sdk

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.ComponentActivity

internal abstract class BaseActivity : ComponentActivity() {

    companion object {
        val orientationHelper = OrientationHelper()

        fun prepareIntent(intent: Intent, activity: Activity) = orientationHelper.putOrientation(intent, activity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Orientation handed over by the launching activity, portrait if none was given
        requestedOrientation = intent.getIntExtra("pAOK", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
    }

    class OrientationHelper {

        fun putOrientation(intent: Intent, activity: Activity) {
            // A landscape launcher maps to sensor landscape and any other orientation to sensor
            // portrait, so the new screen can rotate 180 degrees but keeps the launcher's axis.
            when (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                true -> intent.putExtra("pAOK", ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
                false -> intent.putExtra("pAOK", ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT)
            }
        }
    }
}

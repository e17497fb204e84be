/*
 * Shows a full-screen ad whose data comes from a binder extra named "full_screen_ads" in the
 * launching intent. onCreate locks the orientation, inflates the layout and then takes one of
 * three paths. With no ad data, it only offers a close button. A video ad is handed to a
 * FullScreenVideoFragment. Any other format places the ad's web view in the centre, and
 * closeDisabled, which starts true, controls whether back navigation and the close button work.
 */
package com.dortalor.android.sdk.ads.view

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.window.OnBackInvokedDispatcher
import androidx.appcompat.app.AppCompatActivity
import com.dortalor.android.sdk.ads.R
import com.dortalor.android.sdk.ads.model.DortaLorAdFormat
import com.dortalor.sdk.ads.AdActivityBinding
import com.dortalor.sdk.ads.AdDataBinder
import com.dortalor.sdk.ads.AdListenerDelegate2
import com.dortalor.sdk.ads.AdLogger
import com.dortalor.sdk.ads.BackPressHandler
import com.dortalor.sdk.ads.DensityUtils
import com.dortalor.sdk.ads.FullScreenAd
import com.dortalor.sdk.ads.FullScreenVideoFragment
import com.dortalor.sdk.ads.InterAdCountdownTimer

internal class DortaLorAdActivity : AppCompatActivity() {

    lateinit var binding: AdActivityBinding
    /**
     * This is null when the extra is missing, is not an AdDataBinder, or holds null data. Every
     * callback uses ?. calls, so a null value simply skips reporting.
     */
    var adData: FullScreenAd? = null

    // While true, the close button and back navigation do nothing
    var closeDisabled = true

    companion object {

        const val UNSET_VALUE = 0

    }

    /**
     * This listener is only set when adData is null, so it finishes the activity without reporting
     * a dismissal.
     */
    private fun onCloseClick(view: View) {
        adData?.callback?.onAdDismissed()
        finish()
    }

    /**
     * This is the close listener for a non-video ad. A tap while closeDisabled is true is ignored.
     */
    private fun onDelayedCloseClick(view: View) {
        if (!closeDisabled) {
            adData?.callback?.onAdDismissed()
            finish()
        }
    }

    /**
     * This runs as the back handler on Android 13 and later. It uses the same check as
     * onDelayedCloseClick.
     */
    private fun onBackInvoked() {
        if (!closeDisabled) {
            adData?.callback?.onAdDismissed()
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.statusBarColor = Color.BLACK
        supportActionBar?.hide()
        // The orientation is set before setContentView. Any failure is swallowed so the activity
        // still opens, including a missing extra or an exception from setting
        // requestedOrientation.
        runCatching {
            runCatching {
                (intent.extras!!.getBinder("full_screen_ads") as AdDataBinder?)!!.data
            }.getOrNull()?.let { adData ->
                if (adData.adsFormat == DortaLorAdFormat.VIDEO.value) {
                    // A video ad keeps the orientation the device has at launch but may turn
                    // within it. For example, a landscape device gets
                    // SCREEN_ORIENTATION_SENSOR_LANDSCAPE.
                    requestedOrientation = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    } else {
                        ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                    }
                } else {
                    runCatching {
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                    }
                }
            } ?: kotlin.run {
                // This branch runs when the ad data could not be read, and it falls back to
                // portrait.
                runCatching {
                    requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                }
            }
        }

        binding = AdActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The data is read again because the value read in the orientation block was local to that
        // block.
        adData = runCatching {
            (intent.extras!!.getBinder("full_screen_ads") as AdDataBinder?)!!.data
        }.getOrNull()
        adData ?: run {
            AdLogger.logDebug("ikAds: null")
            // With no ad there is nothing to wait for, so closing is allowed at once.
            closeDisabled = false
            binding.interIKAdCloseContainer.visibility = View.VISIBLE
            binding.interIKAdCloseContainer.setOnClickListener(::onCloseClick)
            return
        }

        if (adData?.adsFormat == DortaLorAdFormat.VIDEO.value) {
            binding.webViewContainer.visibility = View.GONE
            binding.mainFrameLayoutContainer.visibility = View.VISIBLE

            // commitAllowingStateLoss lets the commit go through even if the activity state was
            // already saved.
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.mainFrameLayoutContainer,
                    FullScreenVideoFragment(),
                    FullScreenVideoFragment::class.java.name
                )
                .commitAllowingStateLoss()
        } else {
            val webAdView = adData?.webAdView
            // Failure is reported and the screen is closed without sending onAdShowed.
            if (webAdView == null) {
                adData?.callback?.onAdFailedToShow()
                finish()
                return
            } else {
                // The view is 320 dp wide, converted to pixels, and its height fits its content.
                val params = FrameLayout.LayoutParams(DensityUtils.dpToPx(320), ViewGroup.LayoutParams.WRAP_CONTENT)
                params.gravity = Gravity.CENTER

                binding.webViewContainer.visibility = View.VISIBLE
                binding.mainFrameLayoutContainer.visibility = View.GONE

                binding.webViewContainer.addView(webAdView, params)
                webAdView.adListener = AdListenerDelegate2(this)
            }

            // From TIRAMISU on, OnBackInvokedDispatcher is used. Older versions use
            // onBackPressedDispatcher, tied to this activity's lifecycle.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                onBackInvokedDispatcher.registerOnBackInvokedCallback(
                    OnBackInvokedDispatcher.PRIORITY_DEFAULT
                ) {
                    onBackInvoked()
                }
            } else {
                onBackPressedDispatcher.addCallback(this, BackPressHandler(this))
            }

            binding.interIKAdCloseContainer.setOnClickListener(::onDelayedCloseClick)
            binding.interIKAdCloseContainer.visibility = View.VISIBLE
            // Because closeDisabled starts true, taps and back presses do nothing until it is set
            // to false. The timer is given this activity.
            InterAdCountdownTimer(this).start()
        }

        // onAdShowed is reached for a video ad and for an attached web ad. The paths for missing
        // data and a missing web view return earlier.
        adData?.callback?.onAdShowed()
    }


}

/*
 * Opens the given URL in BrowserActivity. It builds an intent prepared by
 * BaseActivity.prepareIntent, attaches the cutout mode, the URL and, when available, the ad id.
 * After starting the activity, it schedules hideAfterDelay on the main dispatcher.
 */
package io.tormera.sdk.open.ads

import android.content.Intent
import android.os.Build
import io.tormera.sdk.BaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class OpenBrowserAction(
    private val activity: AdActivity,
) : (String) -> Unit {
    override fun invoke(url: String) {
        with(activity) {
            Intent(this, BrowserActivity::class.java).apply {
                BaseActivity.prepareIntent(this, this@with)
                // Passes the display cutout mode of the current window on to the browser
                putExtra(
                    "pAOKCM",
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        getActivity()?.window?.attributes?.layoutInDisplayCutoutMode
                    } else null
                )
                putExtra("BROWSER_URL_EXTRA", url)
                // If getArgs throws IllegalStateException, the ad id extra is left off and the
                // browser still starts.
                try {
                    putExtra("AD_ACTIVITY_ID_INTENT_KEY", getArgs().adId)
                } catch (e: IllegalStateException) {

                }
                startActivity(this)
            }
            // A fresh main-dispatcher scope runs the suspending hide step, so invoke returns
            // without waiting for the delay.
            CoroutineScope(Dispatchers.Main).launch { viewModel.hideAfterDelay() }
        }
    }
}

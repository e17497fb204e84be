/*
 * Shows the main screen after applying the stored language code, defaulting to "en" when none is
 * stored, then hides the navigation bar and subscribes to a messaging topic. The binding is lazy,
 * so the layout is first inflated at setContentView, which runs after setLocale. The navigation
 * bar is hidden again on every regain of window focus.
 */
package com.example.inovativetranslator.View.activities

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import androidx.appcompat.app.AppCompatActivity
import com.example.inovativetranslator.Utils.TinyDB
import com.example.inovativetranslator.Utils.TranslaterFCMClass
import com.example.inovativetranslator.Utils.setLocale
import com.example.inovativetranslator.databinding.ActivityMainBinding
import org.koin.android.ext.android.inject

class HomeScreenActivity : AppCompatActivity() {
    val binding: ActivityMainBinding by lazy {
        ActivityMainBinding.inflate(layoutInflater)
    }

    private val mTinyDb: TinyDB by inject()

    private fun hideBottomNavigationBar() {
        // API 30 and above use WindowInsetsController; older versions use the deprecated
        // visibility flags in the else branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.apply {
                hide(WindowInsets.Type.navigationBars())
                // A swipe from the edge shows the bar only temporarily, and it then hides again by
                // itself.
                systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            // The flags are ORed into the current value so that flags already set are kept, such
            // as the light status bar set in onCreate.
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = (window.decorView.systemUiVisibility
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Apply saved language
        val languageCode = mTinyDb.getString("languageCode", "en") ?: "en"
        setLocale(this, languageCode)

        // Use dark status bar icons
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        // This must run after the assignment above, because that assignment replaces every
        // visibility flag and would wipe out the hide-navigation flags on older versions.
        hideBottomNavigationBar()

        setContentView(binding.root)
        TranslaterFCMClass.subscribeToTopic(this)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Other windows, such as dialogs, can bring the bar back, so it is hidden again each time
        // focus returns.
        if (hasFocus) {
            hideBottomNavigationBar()
        }
    }
}

package com.dortalor.android.sdk.activity

import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.dortalor.android.sdk.R
import com.google.ik_sdk.ui.SafeStrings
import kotlinx.coroutines.launch

/**
 * The loading screen over the app while a full-screen ad is on its way. When it comes back to the
 * front and stays there (no ad went over it again within a second), it closes, and the app shows.
 */
class IkmLoadingAdActivity : AppCompatActivity() {
    var onPause = false
    var onResume = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply {
            setBackgroundColor(getColor(R.color.color_ads_bg))
            addView(ProgressBar(context), FrameLayout.LayoutParams(-2, -2, Gravity.CENTER))
        })
    }

    override fun onResume() {
        super.onResume()
        val returning = onPause
        onPause = false
        onResume = true
        if (returning) lifecycleScope.launch { SafeStrings(this@IkmLoadingAdActivity).execute() }
    }

    override fun onPause() {
        super.onPause()
        onPause = true
    }

    fun reOpenActivity() {
        finish()
    }
}

package com.dortalor.android.sdk.activity

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.dortalor.android.sdk.R
import com.google.ik_sdk.ui.AdLoadingDelayJob
import kotlinx.coroutines.launch

/**
 * The SDK's own full-screen open ad: a loading panel first, then the content with its close
 * control; the screen cannot be left until the delay of the custom open config has passed.
 */
class IkmOpenAdActivity : AppCompatActivity() {
    var isBlockClick = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pnlLoading = ProgressBar(this)
        val pnlContent = TextView(this).apply {
            text = " (X) "
            visibility = View.GONE
            setOnClickListener { if (!isBlockClick) finish() }
        }
        setContentView(FrameLayout(this).apply {
            setBackgroundColor(getColor(R.color.color_ads_bg))
            addView(pnlLoading, FrameLayout.LayoutParams(-2, -2, Gravity.CENTER))
            addView(pnlContent, FrameLayout.LayoutParams(-2, -2, Gravity.TOP or Gravity.END))
        })
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!isBlockClick) finish()
            }
        })
        lifecycleScope.launch { AdLoadingDelayJob(this@IkmOpenAdActivity, pnlLoading, pnlContent).run() }
    }
}

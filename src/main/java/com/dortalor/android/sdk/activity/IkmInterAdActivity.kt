package com.dortalor.android.sdk.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.dortalor.android.sdk.R
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKShowAdListener
import com.dortalor.android.sdk.listener.pub.IKShowWidgetAdListener
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.listener.sdk.IKSdkShowAdListener
import com.dortalor.android.sdk.widgets.IkmWALF
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.google.ik_sdk.ui.CountdownScheduler
import com.google.ik_sdk.ui.InterAdTimeoutLoader
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * The SDK's own interstitial: an interstitial of the "inter_custom" script when one loads in time,
 * else a full-screen native ad, under a countdown; it can be closed once the countdown is over.
 */
class IkmInterAdActivity : AppCompatActivity() {
    var isBlockClick = true
    var countDownTimer: CountDownTimer? = null
    private lateinit var walf: IkmWALF
    private lateinit var adView: IkmWidgetAdView
    private lateinit var countDownText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        walf = IkmWALF(this)
        adView = IkmWidgetAdView(this)
        countDownText = TextView(this).apply { setOnClickListener { if (!isBlockClick) finish() } }
        setContentView(FrameLayout(this).apply {
            setBackgroundColor(getColor(R.color.color_ads_bg))
            addView(adView, FrameLayout.LayoutParams(-1, -1))
            addView(countDownText, FrameLayout.LayoutParams(-2, -2, Gravity.TOP or Gravity.END))
        })
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!isBlockClick) finish()
            }
        })
        lifecycleScope.launch { with(CountdownScheduler(countDownText, this@IkmInterAdActivity)) { execute() } }
    }

    fun loadAd() {
        lifecycleScope.launch { InterAdTimeoutLoader(this@IkmInterAdActivity, walf, adView, countDownText).load() }
    }

    /** The full-screen native ad of the custom interstitial; without one the screen closes. */
    fun showCustomNative(walf: IkmWALF, adView: IkmWidgetAdView, countDownText: TextView) {
        adView.loadAdFS(walf, "ik_native_ct_it", object : IKShowWidgetAdListener {
            override fun onAdShowed() {}

            override fun onAdShowFail(error: IKAdError) {
                countDownTimer?.cancel()
                finish()
            }
        })
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        super.onDestroy()
    }
}

/** Shows the seconds left of the custom interstitial's countdown. */
class IkmInterAdActivityOnCreateTimer(
    timeoutRef: Ref.LongRef,
    private val countDownText: TextView?,
    private val activity: IkmInterAdActivity,
) : CountDownTimer(timeoutRef.element, 1000L) {
    override fun onTick(millisUntilFinished: Long) {
        if (activity.isBlockClick) countDownText?.text = "${millisUntilFinished / 1000}"
    }

    override fun onFinish() {}
}

/** The custom interstitial's show: the screen closes with the ad; without one the native ad shows. */
class IkmInterAdActivityLoadAd(
    private val activity: IkmInterAdActivity,
    private val walf: IkmWALF,
    private val adView: IkmWidgetAdView,
    private val countDownText: TextView,
) : IKShowAdListener {
    override fun onAdsDismiss() {
        activity.countDownTimer?.cancel()
        activity.finish()
    }

    override fun onAdsShowFail(error: IKAdError) = activity.showCustomNative(walf, adView, countDownText)
}

/** TormeRa's interstitial over the custom screen: its outcome to showListener; the screen closes with the ad. */
class IkmInterAdActivityShowTormeRa(
    private val showListener: IKSdkShowAdListener?,
    private val activity: IkmInterAdActivity,
) : IKSdkBaseListener() {
    override fun onAdShowed(adNetworkName: String, screen: String, scriptName: String, priority: Int, adUUID: String) {
        showListener?.onAdReady(priority)
    }

    override fun onAdShowFailed(adNetworkName: String, screen: String, scriptName: String, error: IKAdError) {
        showListener?.onAdShowFail(error)
    }

    override fun onAdDismissed(adNetworkName: String, screen: String, scriptName: String, adUUID: String) {
        activity.countDownTimer?.cancel()
        activity.finish()
    }
}

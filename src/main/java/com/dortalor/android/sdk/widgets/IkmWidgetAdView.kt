package com.dortalor.android.sdk.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.LayoutRes
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKShowWidgetAdListener

/**
 * The app's ad slot: loads the ad its placement's config names (banner, native in the app's
 * layout, full-screen native) and is torn down with the screen it is attached to.
 */
class IkmWidgetAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : IKWidgetAdViewCore(context, attrs, defStyleAttr) {

    fun loadAd(screen: String, listener: IKShowWidgetAdListener?) = loadAdCore(screen, listener)

    /** A native placement shown in the app's layout, with loadingRes shown while it loads. */
    fun loadAd(@LayoutRes loadingRes: Int, adLayout: IkmWidgetAdLayout, screen: String, listener: IKShowWidgetAdListener?) {
        mLoadingAdLayout = loadingRes
        mAdLayout = adLayout
        loadAdCore(screen, listener)
    }

    /** The same load, heard through a native-ad listener: a shown ad is its load success. */
    fun loadAd(@LayoutRes loadingRes: Int, adLayout: IkmWidgetAdLayout, screen: String, listener: IkmNativeAdListener) =
        loadAd(loadingRes, adLayout, screen, object : IKShowWidgetAdListener {
            override fun onAdShowed() = listener.onAdLoadSuccess()

            override fun onAdShowFail(error: IKAdError) = listener.onAdFailedToShow()
        })

    fun reCallLoadAd(listener: IKShowWidgetAdListener?) = reCallLoadAdCore(listener)

    fun loadAdFS(layoutAd: IkmWALF, screen: String, listener: IKShowWidgetAdListener?) = loadAdFSCore(layoutAd, screen, listener)

    @JvmName("enableShimmer")
    fun setEnableShimmer(enable: Boolean) {
        enableShimmer = enable
    }

    fun attachLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                lifecycle.removeObserver(this)
                destroyAd()
            }
        })
    }
}

/*
 * Stand-in for Bigo Ads' SDK (com.bigossp:bigo-ads), which no reachable registry serves: the
 * start keeps the app id and tells the listener, on the main looper, that the SDK is ready;
 * no ad is ever served (Bigo's ad service is not rebuilt).
 */
package sg.bigo.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import sg.bigo.ads.api.AdConfig

object BigoAdSdk {
    fun interface InitListener {
        fun onInitialized()
    }

    @Volatile
    private var config: AdConfig? = null

    @JvmStatic
    fun initialize(context: Context, config: AdConfig, listener: InitListener?) {
        this.config = config
        Handler(Looper.getMainLooper()).post { listener?.onInitialized() }
    }
}

/*
 * This base Application stores itself in a static field so other code can look it up. On creation
 * it logs the SDK version and passes the app context to network handling. On Android 9 and later
 * it gives each non-main process its own WebView data directory. Subclasses must supply IAP
 * product IDs, and rewarded ads stay off unless a subclass overrides that.
 */
package com.dortalor.android.sdk

import android.app.Application
import android.content.Context
import android.os.Build
import android.webkit.WebView
import com.google.ik_sdk.common.ProductV2
import com.dortalor.android.sdk.core.IKSdkCoreApplication
import com.dortalor.android.sdk.listener.keep.SDKIAPProductIDProvider
import com.dortalor.android.sdk.utils.IKLogs
import com.dortalor.android.sdk.utils.IkmSdkCoreFunc

abstract class IKBaseApplication : IKSdkCoreApplication() {
    val context get() = this.applicationContext
    companion object {
        /**
         * This is null until onCreate runs, so getInstance and context() return null before then.
         */
        private var instance: IKBaseApplication? = null
        @Synchronized
        fun getInstance(): IKBaseApplication? {
            return instance
        }

        fun context(): Context? {
            return try {
                getInstance()?.applicationContext
            }catch (e : Exception){
                null
            }
        }
    }

    override fun onCreate() {
        // This is set before super.onCreate so that getInstance already returns this app while the
        // parent's onCreate runs.
        instance = this
        super.onCreate()

        IKLogs.dNone("IKSdk", ProductV2.VERSION)

        IkmSdkCoreFunc.AppF.handleNetwork(applicationContext)
        try {
            // Give WebView a separate data directory in secondary processes
            if (Build.VERSION.SDK_INT >= 28) {
                val processName = Application.getProcessName()
                if (processName != null && packageName != processName) {
                    // WebView throws if this is called after a WebView has been created in the
                    // process, and the empty catch below swallows that.
                    WebView.setDataDirectorySuffix(processName)
                }
            }

        } catch (e: Throwable) {

        }
    }

    abstract override fun configIAPData(): SDKIAPProductIDProvider

    /**
     * Subclasses override this to turn rewarded ads on.
     */
    override fun enableRewardAd(): Boolean {
        return false
    }






}

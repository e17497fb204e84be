/*
 * Receives ad load results from the ad SDK and only writes a debug log line under the tag log___
 * for each result, with no other action.
 */
package com.example.inovativetranslator

import android.util.Log
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKLoadAdListener

class AdLoadListener: IKLoadAdListener {
    override fun onAdLoadFail(ikAdError: IKAdError) {
        Log.d("log___","onAdLoaded: failed")
    }

    override fun onAdLoaded() {
        Log.d("log___","onAdLoaded: loaded")
    }

}

/*
 * Handles widget-ad events inside the exit dialog. It logs clicks, showings and failures under the
 * "log___" tag, and it hides the ad container when showing fails.
 */
package com.example.inovativetranslator

import android.util.Log
import android.view.View
import com.example.inovativetranslator.databinding.ExitDialogeBinding
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKShowWidgetAdListener

class ExitDialogAdListener(private val binding: ExitDialogeBinding): IKShowWidgetAdListener {
    override fun onAdClick() {
        // The interface's default onAdClick still runs before the log line.
        super.onAdClick()
        Log.d("log___", "onAdShowed: clicked")
    }

    override fun onAdShowFail(error: IKAdError) {

        // GONE rather than INVISIBLE lets the dialog layout reclaim the space of the empty ad
        // area.
        binding.adsView.visibility = View.GONE
        Log.d("log___", "onAdShowed: $error")
    }

    override fun onAdShowed() {

        Log.d("log___", "onAdShowed: showed")
    }

}

/*
 * Handles the ad slot in the conversation deletion dialog. If the ad fails to show, its container
 * is set to GONE so it takes no space in the dialog.
 */
package com.example.inovativetranslator

import android.view.View

import com.example.inovativetranslator.databinding.ConversationDeletionDilaogBoxBinding
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKShowWidgetAdListener

class DeleteDialogAdListener(private val binding: ConversationDeletionDilaogBoxBinding): IKShowWidgetAdListener{
    override fun onAdShowed() {
    }

    override fun onAdShowFail(error: IKAdError) {
        binding.adsView.visibility = View.GONE
    }
}

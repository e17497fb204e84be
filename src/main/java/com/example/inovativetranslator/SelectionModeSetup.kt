/*
 * Switches the conversation screen into selection mode: it shows the select-all and delete
 * controls, hides the talking-translator control and changes the toolbar navigation icon to a
 * close icon loaded through the activity.
 */
package com.example.inovativetranslator

import android.app.Activity
import android.view.View
import androidx.core.content.ContextCompat

class SelectionModeSetup(
    private val fragment: MyConversationFregment,
    private val activity: Activity
) : () -> Unit {
    override fun invoke() {
        fragment.binding.selectAllBtn.visibility = View.VISIBLE
        fragment.binding.itemsDelete.visibility = View.VISIBLE
        fragment.binding.talkingTranslator.visibility = View.GONE
        fragment.binding.toolbar.navigationIcon = ContextCompat.getDrawable(activity, R.drawable.close_icon)
    }
}

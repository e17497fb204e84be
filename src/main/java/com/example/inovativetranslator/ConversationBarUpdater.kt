/*
 * Restores the conversation screen's default toolbar when invoked: it hides the selection
 * controls, shows the talking-translator control, and resets the back icon and the conversation
 * title.
 */
package com.example.inovativetranslator

import android.app.Activity
import android.view.View
import androidx.core.content.ContextCompat

class ConversationBarUpdater(
    private val fregment: MyConversationFregment,
    private val activity: Activity
) : () -> Unit {
    override fun invoke() {
        fregment.binding.selectAllBtn.visibility = View.GONE
        fregment.binding.itemsDelete.visibility = View.GONE
        fregment.binding.talkingTranslator.visibility = View.VISIBLE

        fregment.binding.toolbar.navigationIcon = ContextCompat.getDrawable(activity, R.drawable.back_icon)
        fregment.binding.toolbar.title = fregment.getString(R.string.conversation)
    }
}

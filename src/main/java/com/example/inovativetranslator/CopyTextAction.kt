/*
 * Copies a conversation's translated output to the system clipboard and confirms with a short
 * toast, packaged as a function that takes the activity supplying the clipboard service.
 */
package com.example.inovativetranslator

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import com.example.inovativetranslator.models.Conversation

class CopyTextAction(
    private val conversation: Conversation?
) : (Activity) -> Unit {
    override fun invoke(p1: Activity) {
        copyText(p1)
    }

    fun copyText(activity: Activity) {
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // A null conversation passes null as the text, and the toast is shown either way.
        clipboard.text = conversation?.outputString
        Toast.makeText(activity, "text Copied", Toast.LENGTH_SHORT).show()
    }
}

/*
 * Pushes a conversation list into the fragment's adapter and screen, acting as a one-argument
 * callback that forwards to showConversations.
 */
package com.example.inovativetranslator

import android.view.View
import com.example.inovativetranslator.models.Conversation

class ConversationListUpdater(
    private val fragment: MyConversationFregment
) : (List<Conversation>) -> Unit {
    override fun invoke(p1: List<Conversation>) {
        showConversations(p1)
    }

    fun showConversations(list: List<Conversation>) {
        fragment.adapter?.addList(list)
        // Scrolls to the last index; a list of 3 goes to position 2.
        fragment.binding.conversationRecycler.scrollToPosition(list.size - 1)
        // The empty-state view shows only when the list has no items.
        if (list.isEmpty()) {
            fragment.binding.noConveersation.visibility = View.VISIBLE
        } else {
            fragment.binding.noConveersation.visibility = View.GONE
        }
    }
}

/*
 * Callback that logs a list of selected conversations and then hands it to the fragment's
 * mViewModel for deletion.
 */
package com.example.inovativetranslator

import android.util.Log
import com.example.inovativetranslator.models.Conversation

class DeleteSelectedAction(private val fragment: MyConversationFregment): (List<Conversation>) -> Unit{
    private fun deleteSelected(selectedValues: List<Conversation>) {
        Log.d("mSelectAllValues_", "deleteSelectedItemsFromDatabase 2222222: $selectedValues")
        // The list is passed on as given, with no empty check at this point.
        fragment.mViewModel.deleteSelectedConversation(selectedValues)
    }

    override fun invoke(list: List<Conversation>) {
        deleteSelected(list)
    }
}

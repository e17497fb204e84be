package com.example.inovativetranslator

import android.util.Log

class DeleteSelectedAction(private val fragment: MyConversationFregment): (List<GridSelectionState>) -> Unit{
    private fun deleteSelected(selectedValues: List<GridSelectionState>) {
        Log.d("mSelectAllValues_", "deleteSelectedItemsFromDatabase 2222222: $selectedValues")
        // Deletion is left to the view model; the list is passed on unchanged.
        fragment.mViewModel.deleteSelectedConversation(selectedValues)
    }

    override fun invoke(list: List<GridSelectionState>) {
        deleteSelected(list)
    }
}

/*
 * Connects the UI to PharasesRepo for stored Conversation records. Each write method launches a
 * coroutine on the IO dispatcher inside viewModelScope and returns at once, so callers get no
 * completion signal. Jobs still running are cancelled when the ViewModel is cleared. The read
 * method hands back the repository's LiveData unchanged.
 */
package com.example.inovativetranslator.ViewModels

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.inovativetranslator.Repositories.PharasesRepo
import com.example.inovativetranslator.models.Conversation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ConversationViewModel(private val repo: PharasesRepo):ViewModel() {

    fun deleteSelectedConversation(conversation: List<Conversation>) {
        viewModelScope.launch(Dispatchers.IO){
            // The log line runs on the IO thread before the repository call and prints the whole
            // list passed in.
            Log.d("mSelectAllValues_", "deleteSelectedItemsFromDatabase 33333: $conversation")
            repo.deleteSelectedConversation(conversation)
        }
    }

    fun deleteAllConversation() {
        viewModelScope.launch(Dispatchers.IO){
            repo.deleteAllConversation()
        }
    }

    fun insertConversation(conversation: Conversation) {
        viewModelScope.launch(Dispatchers.IO){
            repo.insertConversation(conversation)
        }
    }
    fun deleteConversation(conversation: Conversation) {
        viewModelScope.launch(Dispatchers.IO){
            repo.deleteConversation(conversation)
        }
    }

    /**
     * No coroutine is launched here; the caller observes the returned LiveData to get the list.
     */
    fun getAllConversation():LiveData<List<Conversation>>{
        return repo.getAllConversation()
    }

}

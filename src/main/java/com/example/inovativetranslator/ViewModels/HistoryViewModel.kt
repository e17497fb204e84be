/*
 * Gives the history screen access to MyTranslatorHistory records in PharasesRepo. Deletes and
 * updates are launched on the IO dispatcher within viewModelScope without waiting for them, and
 * getAllHistory passes the repository's LiveData straight through.
 */
package com.example.inovativetranslator.ViewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.inovativetranslator.Repositories.PharasesRepo
import com.example.inovativetranslator.models.MyTranslatorHistory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HistoryViewModel (private val repo: PharasesRepo):ViewModel() {

    /**
     * Each call here starts its own coroutine on a multi-threaded dispatcher, so back-to-back
     * calls such as deleteAllHistory then updateHistory have no guaranteed order between them.
     */
    fun deleteAllHistory() {
        viewModelScope.launch (Dispatchers.IO){
            repo.deleteAllHistory()
        }
    }

    fun deleteHistory(history: MyTranslatorHistory) {
        viewModelScope.launch (Dispatchers.IO){
            repo.deleteHistory(history)
        }

    }

    fun updateHistory(history: MyTranslatorHistory) {
        viewModelScope.launch (Dispatchers.IO){
            repo.updateHistory(history)
        }

    }
    fun getAllHistory(): LiveData<List<MyTranslatorHistory>> {
        return repo.getAllHistory()
    }



}

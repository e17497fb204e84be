/*
 * Exposes favourite translation history from PharasesRepo to the UI. Updates run in a
 * viewModelScope coroutine on the IO dispatcher, and the favourite list comes back as repository
 * LiveData.
 */
package com.example.inovativetranslator.ViewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.inovativetranslator.Repositories.PharasesRepo
import com.example.inovativetranslator.models.MyTranslatorHistory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FavaritesViewModel (private val repo: PharasesRepo):ViewModel() {
    /**
     * Returns before the update finishes, so a read made right after may still see the old record.
     */
    fun updateHistory(history: MyTranslatorHistory) {
        viewModelScope.launch(Dispatchers.IO){
            repo.updateHistory(history)
        }
    }

    fun getAllFavarite():LiveData<List<MyTranslatorHistory>>{
        return repo.getAllFavarite()
    }



}

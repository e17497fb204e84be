/*
 * Passes phrase-book data from PharasesRepo to the UI. Each getter returns the repository's
 * LiveData unchanged, so observers see whatever the repository emits. The view model keeps no
 * state of its own and only logs its creation and clearing.
 */
package com.example.inovativetranslator.ViewModels

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.example.inovativetranslator.Repositories.PharasesRepo
import com.example.inovativetranslator.models.categories
import com.example.inovativetranslator.models.phrases
import com.example.inovativetranslator.models.sections
import com.example.inovativetranslator.models.supported_dialects

class PharasesViewModel(private var repo: PharasesRepo) : ViewModel() {
    init {
        Log.d("Testing_bg_me",": viewmodel Started")
    }
    fun getAllCategories(): LiveData<List<categories>> {
        return repo.getAllCategories()
    }
    fun getAllSection(category:Int): LiveData<List<sections>> {
        return repo.getAllSection(category)
    }

    fun getAllSupportedLanguages(): LiveData<List<supported_dialects>> {
        return repo.getAllSupportedLanguages()
    }

    fun getCatories(category: Int): LiveData<List<phrases>> {
    return repo.getCatories(category)
    }

    /**
     * The log line runs before super.onCleared() finishes clearing the view model.
     */
    override fun onCleared() {
        Log.d("Testing_bg_me",": viewmodel claeded")
        super.onCleared()
    }
}

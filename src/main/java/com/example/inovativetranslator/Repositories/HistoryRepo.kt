/*
 * Thin layer over pharaseBookDoa that passes conversation and history operations through one to
 * one. Suspend methods must be called from a coroutine. The two getters return the DAO's LiveData
 * unchanged, so observers see table changes.
 */
package com.example.inovativetranslator.Repositories

import androidx.lifecycle.LiveData
import com.example.inovativetranslator.Databaseses.pharaseBookDoa
import com.example.inovativetranslator.models.Conversation
import com.example.inovativetranslator.models.MyTranslatorHistory

class HistoryRepo(private val pDao: pharaseBookDoa) {

    suspend fun insertConversation(conversation: Conversation) {
        pDao.insertConversation(conversation)
    }

    suspend fun deleteAllConversation() {
        pDao.deleteAllConversation()
    }

    suspend fun deleteConversation(conversation: Conversation) {
        pDao.deleteConversation(conversation)
    }

    fun getAllConversation(): LiveData<List<Conversation>> {
        return pDao.getAllConversation()
    }

    suspend fun updateConversation(conversation: Conversation) {
        pDao.updateConversation(conversation)
    }


    suspend fun insertHistory(history: MyTranslatorHistory) {
        // The row id returned by the DAO is dropped, so callers do not learn the id of the
        // inserted or replaced entry.
        pDao.insertHistory(history)
    }

    fun getAllHistory(): LiveData<List<MyTranslatorHistory>> {
        return pDao.getAllHistory()


     }


    suspend fun updateHistory(history: MyTranslatorHistory) {
        pDao.updateHistory(history)
    }

    suspend fun deleteHistory(history: MyTranslatorHistory) {
        pDao.deleteHistory(history)
    }



}

/*
 * Exposes two DAOs to callers through one repository. Section and category reads go to categoryDao
 * or pDao, while translation history, favourites, supported dialects and saved conversations all
 * go through pDao. Methods returning LiveData let callers observe query results, and suspend
 * methods do writes and single lookups inside coroutines. Every method forwards to its DAO, and
 * only insertHistory and deleteSelectedConversation do anything more.
 */
package com.example.inovativetranslator.Repositories

import android.util.Log

import androidx.lifecycle.LiveData

import com.example.inovativetranslator.Databaseses.pharaseBookDoa
import com.example.inovativetranslator.Databaseses.phrasesCategoryDao
import com.example.inovativetranslator.models.Conversation
import com.example.inovativetranslator.models.MyTranslatorHistory
import com.example.inovativetranslator.models.categories
import com.example.inovativetranslator.models.phrases
import com.example.inovativetranslator.models.sections
import com.example.inovativetranslator.models.supported_dialects

class PharasesRepo (private val  pDao: pharaseBookDoa ,private  val categoryDao: phrasesCategoryDao){
    /**
     * Sections come from pDao, while the phrase list keyed by the same integer category comes from
     * categoryDao.
     */
    fun getAllSection(category:Int): LiveData<List<sections>> = pDao.getAllSection(category)
    fun getCatories(category:Int): LiveData<List<phrases>> = categoryDao.getCatories(category)
    fun getAllCategories(): LiveData<List<categories>> = categoryDao.getAllCategories()


    /**
     * These two lookups are neither suspend nor LiveData, so the DAO query runs on whichever
     * thread calls them.
     */
    fun getLastRecord(): List<MyTranslatorHistory> = pDao.getLastRecord()
    fun getItemById(itemId: Int): List<MyTranslatorHistory> =pDao.getItemById(itemId)

    // stores the row id assigned by the database on the returned copy
    suspend fun insertHistory(history:MyTranslatorHistory):MyTranslatorHistory{
        val rowID = pDao.insertHistory(history)
        // The history argument itself is not changed, so callers must keep the returned copy to
        // have the new id for later update or delete calls.
        return history.copy(historyId = rowID.toInt())
    }
    suspend fun updateHistory(history:MyTranslatorHistory)= pDao.updateHistory(history)
    suspend fun getHistoryById(id:Int): MyTranslatorHistory? = pDao.getHistoryById(id)
    suspend fun getHistoryByContent(input:String,output:String,inputCode:String,outputCode:String): MyTranslatorHistory? = pDao.getHistoryByContent(input,output,inputCode,outputCode)
    fun getAllHistory(): LiveData<List<MyTranslatorHistory>> = pDao.getAllHistory()
    fun getAllFavarite(): LiveData<List<MyTranslatorHistory>> = pDao.getAllFavarite()
    suspend fun deleteHistory(history:MyTranslatorHistory)= pDao.deleteHistory(history)
    suspend fun deleteAllHistory()= pDao.deleteAllHistory()



    //Conversation BookMark
    fun getAllSupportedLanguages(): LiveData<List<supported_dialects>> =pDao.getAllSupportedLanguages()

    /**
     * Unlike insertHistory, this returns whatever the DAO returns and builds no copy carrying a
     * row id.
     */
    suspend fun insertConversation(conversation:Conversation) = pDao.insertConversation(conversation)
    fun getAllConversation(): LiveData<List<Conversation>> = pDao.getAllConversation()
    suspend fun deleteConversation(conversation:Conversation)= pDao.deleteConversation(conversation)
    suspend fun updateConversation(conversation:Conversation)= pDao.updateConversation(conversation)
    suspend fun deleteSelectedConversation(conversation:List<Conversation>)  {
        // Logs the whole selection before forwarding it, so a batch delete can be traced in
        // logcat.
        Log.d("mSelectAllValues_","deleteSelectedConversation: $conversation")
        pDao. deleteSelectedConversation(conversation)
    }
    suspend fun deleteAllConversation()=pDao.deleteAllConversation()


}

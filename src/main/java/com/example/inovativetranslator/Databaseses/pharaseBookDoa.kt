/*
 * Room data access for the conversation and history tables, plus read-only queries on supported
 * dialects and sections. LiveData queries emit again whenever their table changes, so screens can
 * observe them. Suspend methods run one-off writes and lookups from coroutines. The Delete and
 * Update methods find their rows by the entity's primary key, so the passed object must carry the
 * id of a stored row.
 */
package com.example.inovativetranslator.Databaseses

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.example.inovativetranslator.models.Conversation
import com.example.inovativetranslator.models.MyTranslatorHistory
import com.example.inovativetranslator.models.sections
import com.example.inovativetranslator.models.supported_dialects

@Dao
interface pharaseBookDoa {

    // Conversation Dao
    @Insert
    suspend fun insertConversation(loc: Conversation)

    @Delete
    suspend fun deleteConversation(loc: Conversation)

    @Query("delete from Conversation")
    suspend fun deleteAllConversation()

    // Delete multiple selected conversations
    @Delete
    suspend fun deleteSelectedConversation(conversation: List<Conversation>):Unit

    @Update
    suspend fun updateConversation(loc: Conversation)

    @Query("SELECT * FROM Conversation")
    fun getAllConversation(): LiveData<List<Conversation>>

    // History Dao
    @Insert (onConflict = OnConflictStrategy.REPLACE)
    /**
     * Returns the new row id. With REPLACE, a row that has the same primary key is deleted and
     * rewritten instead of the insert failing.
     */
    suspend fun insertHistory(history: MyTranslatorHistory): Long

    @Query("delete from HistoryTable")
    suspend fun deleteAllHistory()

    @Delete
    suspend fun deleteHistory(loc: MyTranslatorHistory)

    @Update
    suspend fun updateHistory(loc: MyTranslatorHistory)

    @Query("SELECT * FROM HistoryTable")
    fun getAllHistory(): LiveData<List<MyTranslatorHistory>>

    @Update
     fun updateLastItem(item: MyTranslatorHistory)

    /**
     * SQLite treats isFav as a truth value, so every row where it is non-zero is returned.
     */
    @Query("SELECT * FROM historytable WHERE isFav")
    fun getAllFavarite(): LiveData<List<MyTranslatorHistory>>

    @Query("SELECT * FROM historytable WHERE historyId = :itemId")
    fun getItemById(itemId: Int): List<MyTranslatorHistory>

    /**
     * Yields at most one row, the one with the highest historyId, or an empty list when the table
     * is empty.
     */
    @Query("SELECT * FROM historytable ORDER BY historyId DESC LIMIT 1;")
    fun getLastRecord(): List<MyTranslatorHistory>


    @Query("SELECT * FROM supported_dialects")
    fun getAllSupportedLanguages(): LiveData<List<supported_dialects>>

    @Query("SELECT * FROM sections WHERE category_id = :category_id")
    fun getAllSection(category_id: Int): LiveData<List<sections>>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM HistoryTable WHERE historyId = :id LIMIT 1")
    suspend fun getHistoryById(id: Int): MyTranslatorHistory?

    @Query("SELECT * FROM HistoryTable WHERE inputString = :input AND outputString = :output AND inputLanguageCode = :inputCode AND outputLanguageCode = :outputCode LIMIT 1")
    suspend fun getHistoryByContent(
        input: String,
        output: String,
        inputCode: String,
        outputCode: String
    ): MyTranslatorHistory?
}

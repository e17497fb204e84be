/*
 * Read-only Room queries for phrase-book categories and for the phrases in one section. Results
 * come back as LiveData that updates when the tables change.
 */
package com.example.inovativetranslator.Databaseses

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.example.inovativetranslator.models.categories
import com.example.inovativetranslator.models.phrases

@Dao
interface phrasesCategoryDao {
    // Fetch All Categories
    @Query("SELECT * FROM categories")
    fun getAllCategories(): LiveData<List<categories>>

    // Fetch phrases of a section
    @Query("SELECT * FROM phrases WHERE section_id = :categoryName")
    fun getCatories(categoryName: Int): LiveData<List<phrases>>
}

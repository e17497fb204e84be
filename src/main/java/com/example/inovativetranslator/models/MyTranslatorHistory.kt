/*
 * Stores one translation as a Room row in HistoryTable, with its input and output text and both
 * language codes.
 */
package com.example.inovativetranslator.models

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "HistoryTable")
data class MyTranslatorHistory(
    @PrimaryKey(autoGenerate = true)
    val historyId: Int,
    val inputString: String,
    val outputString: String,
    val inputLanguageCode: String,
    val outputLanguageCode: String,
    var isFav: Boolean
)

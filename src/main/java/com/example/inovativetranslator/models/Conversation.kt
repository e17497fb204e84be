/*
 * Stores one translated message pair as a row of the Conversation table.
 */
package com.example.inovativetranslator.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.errorprone.annotations.Keep

/**
 * Because of autoGenerate, inserting with id 0 lets Room assign the key.
 */
@Keep
@Entity(tableName = "Conversation")
data class Conversation(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val inputString: String,
    val outputString: String,
    val inputCode: String,
    val outputCode: String,
    val isMe: Boolean
)

/*
 * Room entity whose only column, the dialect string, is its primary key.
 */
package com.example.inovativetranslator.models

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity()
data class supported_dialects(
    @PrimaryKey()
    var dialect: String = ""
)

/*
 * Room database that declares six entity tables at schema version 1 and exposes the two DAOs that
 * read and write them. Both DAOs work on this same database instance. Changing any listed entity
 * means raising the version and supplying a migration or destructive fallback where the database
 * is built.
 */
package com.example.inovativetranslator.Databaseses

import androidx.room.Database
import androidx.room.RoomDatabase
import com.example.inovativetranslator.models.Conversation
import com.example.inovativetranslator.models.MyTranslatorHistory
import com.example.inovativetranslator.models.categories
import com.example.inovativetranslator.models.phrases
import com.example.inovativetranslator.models.sections
import com.example.inovativetranslator.models.supported_dialects

@Database([categories::class,
    sections::class,
    MyTranslatorHistory::class,
    Conversation::class,
    phrases::class,
    supported_dialects::class ], version = 1)
abstract class PhrasesDbInstance: RoomDatabase() {
    abstract  fun getPharasesDoa(): pharaseBookDoa
    abstract  fun getPhrasesCategoryDao(): phrasesCategoryDao
}

/*
 * Holds Room migrations that each add one column to StorableReward: version 1 to 2 adds adType,
 * and version 2 to 3 adds installClickSource.
 */
package io.tormera.sdk

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal object Migrations {
    val MIGRATION_1_2 = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // SQLite needs a default to add a NOT NULL column, so rows that already exist read
            // 'REWARDED'.
            database.execSQL("ALTER TABLE StorableReward ADD COLUMN adType TEXT NOT NULL DEFAULT 'REWARDED'")
        }
    }

    val MIGRATION_2_3 = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // This column is nullable, so rows that already exist get NULL.
            database.execSQL("ALTER TABLE StorableReward ADD COLUMN installClickSource TEXT DEFAULT NULL")
        }
    }
}

/*
 * A reusable Room statement that empties the ik_sdk_audio_icon table. Room compiles the statement
 * once and reuses it between calls.
 */
package com.dortalor.android.sdk.data.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AudioIconDeleteStatement extends SharedSQLiteStatement {
    public AudioIconDeleteStatement(RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "DELETE FROM ik_sdk_audio_icon";
    }
}

/*
 * Defines a reusable Room statement that wipes the ik_sdk_gk table, deleting all rows because no
 * condition is applied.
 */
package com.dortalor.android.sdk.data.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class GkDeleteStatement extends SharedSQLiteStatement {
    public GkDeleteStatement(RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "DELETE FROM ik_sdk_gk";
    }
}

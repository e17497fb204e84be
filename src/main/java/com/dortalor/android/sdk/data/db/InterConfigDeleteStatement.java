/*
 * Defines a reusable Room statement that deletes every row in ik_sdk_inter_config, as its DELETE
 * has no WHERE clause.
 */
package com.dortalor.android.sdk.data.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class InterConfigDeleteStatement extends SharedSQLiteStatement {
    public InterConfigDeleteStatement(RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "DELETE FROM ik_sdk_inter_config";
    }
}

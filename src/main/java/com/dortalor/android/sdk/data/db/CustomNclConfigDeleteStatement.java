/*
 * Defines a reusable Room statement that empties ik_sdk_custom_ncl_config, deleting every row
 * since no WHERE clause is given.
 */
package com.dortalor.android.sdk.data.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CustomNclConfigDeleteStatement extends SharedSQLiteStatement {
    public CustomNclConfigDeleteStatement(RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "DELETE FROM ik_sdk_custom_ncl_config";
    }
}

/*
 * Defines a reusable Room statement that empties ik_prod_first_config, removing every row since no
 * WHERE clause restricts it.
 */
package com.dortalor.android.sdk.data.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ProdFirstConfigDeleteStatement extends SharedSQLiteStatement {
    public ProdFirstConfigDeleteStatement(RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "DELETE FROM ik_prod_first_config";
    }
}

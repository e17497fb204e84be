/*
 * Defines a reusable Room statement that removes every row of ik_prod_inter_config, as no WHERE
 * clause is present.
 */
package com.dortalor.android.sdk.data.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ProdInterConfigDeleteStatement extends SharedSQLiteStatement {
    public ProdInterConfigDeleteStatement(RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "DELETE FROM ik_prod_inter_config";
    }
}

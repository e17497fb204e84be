/*
 * Deletes every row of ik_sdk_mrec_config, the IKSdkMRECDto table; with no WHERE clause, no stored
 * MREC script survives the call.
 */
package com.dortalor.android.sdk.data.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteMrecConfigStatement extends SharedSQLiteStatement {
    public DeleteMrecConfigStatement(RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "DELETE FROM ik_sdk_mrec_config";
    }
}

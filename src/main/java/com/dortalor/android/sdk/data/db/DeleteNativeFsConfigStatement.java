/*
 * Deletes every row of ik_sdk_native_fs_config, the IKSdkNativeFullScreenDto table; the query runs
 * through Room's reusable shared statement rather than a fresh compile.
 */
package com.dortalor.android.sdk.data.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteNativeFsConfigStatement extends SharedSQLiteStatement {
    public DeleteNativeFsConfigStatement(RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "DELETE FROM ik_sdk_native_fs_config";
    }
}

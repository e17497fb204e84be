/*
 * Deletes every row of ik_sdk_banner_cl_config, the IKSdkBannerCollapseDto table; Room compiles
 * this SQL once and reuses the statement across calls.
 */
package com.dortalor.android.sdk.data.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteBannerClConfigStatement extends SharedSQLiteStatement {
    public DeleteBannerClConfigStatement(RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "DELETE FROM ik_sdk_banner_cl_config";
    }
}

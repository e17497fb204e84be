/*
 * Defines a reusable Room statement that deletes all rows of ik_sdk_reward_config, since the
 * DELETE names no condition.
 */
package com.dortalor.android.sdk.data.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class RewardConfigDeleteStatement extends SharedSQLiteStatement {
    public RewardConfigDeleteStatement(RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "DELETE FROM ik_sdk_reward_config";
    }
}

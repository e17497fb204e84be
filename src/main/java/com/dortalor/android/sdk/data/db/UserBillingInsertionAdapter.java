/*
 * Writes a UserBillingDetail as an orderId and endDate pair in ik_sdk_user_billing_config.
 */
package com.dortalor.android.sdk.data.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dortalor.android.sdk.data.dto.sdk.data.UserBillingDetail;

public final class UserBillingInsertionAdapter extends EntityInsertionAdapter<UserBillingDetail> {
    public UserBillingInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.EntityInsertionAdapter
    public String createQuery() {
        // No nullif here: orderId is written exactly as given, and OR REPLACE swaps out any row it
        // clashes with on a unique column.
        return "INSERT OR REPLACE INTO `ik_sdk_user_billing_config` (`orderId`,`endDate`) VALUES (?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public void bind(SupportSQLiteStatement statement, UserBillingDetail value) {
        // Neither value has a null branch, so the DTO must carry both strings.
        statement.bindString(1, value.getOrderId());
        statement.bindString(2, value.getEndDate());
    }
}

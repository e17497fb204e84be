/*
 * Writes one IKSdkInterDto as a row of ik_sdk_inter_config, turning nullable fields into SQL NULL
 * and the adapter list into text.
 */
package com.dortalor.android.sdk.data.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkInterDto;

public final class InterInsertionAdapter extends EntityInsertionAdapter<IKSdkInterDto> {
    /**
     * Kept so bind can fetch the list converter that IKSdkDbDAO_Impl owns.
     */
    public final IKSdkDbDAO_Impl dao;

    public InterInsertionAdapter(IKSdkDbDAO_Impl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override // androidx.room.EntityInsertionAdapter
    public String createQuery() {
        // nullif stores an idAuto of 0 as NULL; OR REPLACE makes a clash on a unique column
        // replace the old row instead of failing.
        return "INSERT OR REPLACE INTO `ik_sdk_inter_config` (`idAuto`,`loadMode`,`maxQueue`,`label`,`adapters`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public void bind(SupportSQLiteStatement statement, IKSdkInterDto value) {
        statement.bindLong(1, value.getIdAuto());
        if (value.getLoadMode() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.getLoadMode());
        }
        if (value.getMaxQueue() == null) {
            statement.bindNull(3);
        } else {
            // maxQueue is a boxed Integer, widened to long for binding.
            statement.bindLong(3, value.getMaxQueue().intValue());
        }
        if (value.getLabel() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, value.getLabel());
        }
        String adaptersValue = IKSdkDbDAO_Impl.getIKAdapterDtoConverter(this.dao).fromList(value.getAdapters());
        // A null text from the converter becomes SQL NULL; the placeholders 1 to 5 must follow the
        // column order in createQuery.
        if (adaptersValue == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, adaptersValue);
        }
    }
}

/*
 * Binds an IKSdkDataOpLocalDto to one row of ik_sdk_data_o_lc, replacing a row it conflicts with.
 * The columns are the entry's valid date, load mode, queue size, label and adapter list. The
 * adapter list is serialized by the DAO's adapter converter.
 */
package com.dortalor.android.sdk.data.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkDataOpLocalDto;

public final class DataOpLocalInsertionAdapter extends EntityInsertionAdapter<IKSdkDataOpLocalDto> {
    public final IKSdkDbDAO_Impl dao;

    public DataOpLocalInsertionAdapter(IKSdkDbDAO_Impl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override // androidx.room.EntityInsertionAdapter
    public String createQuery() {
        // An idAuto of 0 is bound as NULL by nullif, so a new entry does not land on key 0. A
        // nonzero id, such as 4, is kept as given.
        return "INSERT OR REPLACE INTO `ik_sdk_data_o_lc` (`idAuto`,`validDate`,`loadMode`,`maxQueue`,`label`,`adapters`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public void bind(SupportSQLiteStatement statement, IKSdkDataOpLocalDto value) {
        statement.bindLong(1, value.getIdAuto());
        // validDate has no null branch, unlike every other field, so the DTO must carry a non-null
        // date before insertion.
        statement.bindString(2, value.getValidDate());
        if (value.getLoadMode() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.getLoadMode());
        }
        if (value.getMaxQueue() == null) {
            statement.bindNull(4);
        } else {
            // The boxed maxQueue is unboxed and widened to long for the bind.
            statement.bindLong(4, value.getMaxQueue().intValue());
        }
        if (value.getLabel() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, value.getLabel());
        }
        // The adapter list becomes one text value; a null from the converter binds NULL in column
        // 6.
        String adaptersValue = IKSdkDbDAO_Impl.getIKAdapterDtoConverter(this.dao).fromList(value.getAdapters());
        if (adaptersValue == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, adaptersValue);
        }
    }
}

/*
 * Writes one IKSdkProdRewardDto into ik_prod_reward_config through INSERT OR REPLACE. Room
 * compiles the SQL from createQuery and calls bind per entity. bind fills the id, the label and
 * the data list, serialized to text by the reward detail converter obtained through the held dao.
 */
package com.dortalor.android.sdk.data.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdRewardDto;

public final class ProdRewardConfigInsertAdapter extends EntityInsertionAdapter<IKSdkProdRewardDto> {
    public final IKSdkDbDAO_Impl dao;

    public ProdRewardConfigInsertAdapter(IKSdkDbDAO_Impl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override // androidx.room.EntityInsertionAdapter
    public String createQuery() {
        // nullif(?, 0) binds NULL instead of 0, so a zero idAuto writes no explicit key.
        return "INSERT OR REPLACE INTO `ik_prod_reward_config` (`idAuto`,`label`,`data`) VALUES (nullif(?, 0),?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public void bind(SupportSQLiteStatement statement, IKSdkProdRewardDto value) {
        statement.bindLong(1, value.getIdAuto());
        if (value.getLabel() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.getLabel());
        }
        // A null serialization result binds NULL for the data column.
        String dataValue = IKSdkDbDAO_Impl.getIKSdkProdRewardDetailDtoConverter(this.dao).fromList(value.getData());
        if (dataValue == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, dataValue);
        }
    }
}

/*
 * Writes one IKSdkProdInterDto into ik_prod_inter_config through INSERT OR REPLACE. Room compiles
 * the SQL from createQuery and calls bind per entity. bind fills the id, the label and the data
 * list, which is serialized to text by the inter detail converter reached through the held dao.
 */
package com.dortalor.android.sdk.data.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdInterDto;

public final class ProdInterConfigInsertAdapter extends EntityInsertionAdapter<IKSdkProdInterDto> {
    public final IKSdkDbDAO_Impl dao;

    public ProdInterConfigInsertAdapter(IKSdkDbDAO_Impl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override // androidx.room.EntityInsertionAdapter
    public String createQuery() {
        // nullif(?, 0) stores no explicit key for an idAuto of 0 by turning it into NULL.
        return "INSERT OR REPLACE INTO `ik_prod_inter_config` (`idAuto`,`label`,`data`) VALUES (nullif(?, 0),?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public void bind(SupportSQLiteStatement statement, IKSdkProdInterDto value) {
        statement.bindLong(1, value.getIdAuto());
        if (value.getLabel() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.getLabel());
        }
        // A null serialized list binds NULL for the data column.
        String dataValue = IKSdkDbDAO_Impl.getIKSdkProdInterDetailDtoConverter(this.dao).fromList(value.getData());
        if (dataValue == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, dataValue);
        }
    }
}

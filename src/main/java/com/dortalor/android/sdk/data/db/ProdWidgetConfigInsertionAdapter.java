/*
 * Saves an IKSdkProdWidgetDto into ik_prod_widget_config as three columns: idAuto, label, and the
 * data list serialised by the widget-detail converter.
 */
package com.dortalor.android.sdk.data.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDto;

public final class ProdWidgetConfigInsertionAdapter extends EntityInsertionAdapter<IKSdkProdWidgetDto> {
    public final IKSdkDbDAO_Impl dao;

    public ProdWidgetConfigInsertionAdapter(IKSdkDbDAO_Impl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override // androidx.room.EntityInsertionAdapter
    public String createQuery() {
        // Same idAuto rule as the other config adapters: 0 is stored as NULL via nullif, and OR
        // REPLACE swaps out a row clashing on a unique column.
        return "INSERT OR REPLACE INTO `ik_prod_widget_config` (`idAuto`,`label`,`data`) VALUES (nullif(?, 0),?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public void bind(SupportSQLiteStatement statement, IKSdkProdWidgetDto value) {
        statement.bindLong(1, value.getIdAuto());
        if (value.getLabel() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.getLabel());
        }
        // The widget detail list becomes one string; a null result is bound as SQL NULL in column
        // 3.
        String dataValue = IKSdkDbDAO_Impl.getIKSdkProdWidgetDetailDtoConverter(this.dao).fromList(value.getData());
        if (dataValue == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, dataValue);
        }
    }
}

/*
 * Binds an IKGkAdDto to one row of ik_sdk_gk, replacing a row it conflicts with. Each of the four
 * ad slots (inter, banner, open and reward) is a single adapter object stored as text. That text
 * is made by the DAO's adapter converter, and a null result binds NULL.
 */
package com.dortalor.android.sdk.data.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dortalor.android.sdk.data.dto.sdk.IKGkAdDto;

public final class GkAdInsertionAdapter extends EntityInsertionAdapter<IKGkAdDto> {
    public final IKSdkDbDAO_Impl dao;

    public GkAdInsertionAdapter(IKSdkDbDAO_Impl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override // androidx.room.EntityInsertionAdapter
    public String createQuery() {
        // There is no nullif here. The id binds exactly as given, so an idAuto of 0 is stored as
        // key 0.
        return "INSERT OR REPLACE INTO `ik_sdk_gk` (`idAuto`,`inter`,`banner`,`open`,`reward`) VALUES (?,?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public void bind(SupportSQLiteStatement statement, IKGkAdDto value) {
        // idAuto is a boxed Integer in this DTO. A null id binds NULL; otherwise its int value is
        // used.
        if (value.getIdAuto() == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, value.getIdAuto().intValue());
        }
        // The slots use fromObject, which serializes one adapter, whereas the list adapters
        // elsewhere use fromList.
        String interValue = IKSdkDbDAO_Impl.getIKAdapterDtoConverter(this.dao).fromObject(value.getInter());
        if (interValue == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, interValue);
        }
        String bannerValue = IKSdkDbDAO_Impl.getIKAdapterDtoConverter(this.dao).fromObject(value.getBanner());
        if (bannerValue == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, bannerValue);
        }
        String openValue = IKSdkDbDAO_Impl.getIKAdapterDtoConverter(this.dao).fromObject(value.getOpen());
        if (openValue == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, openValue);
        }
        String rewardValue = IKSdkDbDAO_Impl.getIKAdapterDtoConverter(this.dao).fromObject(value.getReward());
        if (rewardValue == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, rewardValue);
        }
    }
}

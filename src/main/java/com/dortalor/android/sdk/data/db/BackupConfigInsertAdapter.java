/*
 * Writes one IKSdkBackupAdDto as a row of ik_sdk_backup_config through INSERT OR REPLACE. Room
 * compiles the SQL from createQuery and calls bind for each entity. bind fills nine placeholders
 * in column order: the id directly, and each of the eight ad-format objects as a string produced
 * by the dao's converter. NULL is bound wherever the id or the converter result is null.
 */
package com.dortalor.android.sdk.data.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBackupAdDto;

public final class BackupConfigInsertAdapter extends EntityInsertionAdapter<IKSdkBackupAdDto> {
    /**
     * Used only to fetch the single-object converter that serializes each ad-format field.
     */
    public final IKSdkDbDAO_Impl dao;

    public BackupConfigInsertAdapter(IKSdkDbDAO_Impl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override // androidx.room.EntityInsertionAdapter
    public String createQuery() {
        // Unlike the other insert adapters in this package, no nullif wraps idAuto here, so an id
        // of 0 is stored as 0 and only a null id binds NULL. Placeholder n must stay matched to
        // the nth column listed.
        return "INSERT OR REPLACE INTO `ik_sdk_backup_config` (`idAuto`,`inter`,`banner`,`open`,`reward`,`bannerInline`,`mrec`,`bannerCollapse`,`nativeFull`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public void bind(SupportSQLiteStatement statement, IKSdkBackupAdDto value) {
        // idAuto is a nullable Integer here, so the null check must come before intValue, or
        // unboxing would throw.
        if (value.getIdAuto() == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, value.getIdAuto().intValue());
        }
        // fromObject serializes a single object rather than a list. The converter is fetched again
        // for each column, and the order of these blocks sets which column each value lands in.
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
        String bannerInlineValue = IKSdkDbDAO_Impl.getIKAdapterDtoConverter(this.dao).fromObject(value.getBannerInline());
        if (bannerInlineValue == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, bannerInlineValue);
        }
        String mrecValue = IKSdkDbDAO_Impl.getIKAdapterDtoConverter(this.dao).fromObject(value.getMrec());
        if (mrecValue == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, mrecValue);
        }
        String bannerCollapseValue = IKSdkDbDAO_Impl.getIKAdapterDtoConverter(this.dao).fromObject(value.getBannerCollapse());
        if (bannerCollapseValue == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, bannerCollapseValue);
        }
        // The last of the eight format columns; if it returns null the column is stored as NULL
        // rather than an empty string.
        String nativeFullValue = IKSdkDbDAO_Impl.getIKAdapterDtoConverter(this.dao).fromObject(value.getNativeFull());
        if (nativeFullValue == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, nativeFullValue);
        }
    }
}

/*
 * Persists one IKSdkFirstAdDto as a row of ik_prod_first_config. Room compiles the INSERT OR
 * REPLACE from createQuery and calls bind for each entity. bind fills fourteen placeholders in
 * column order: strings as text, timing values as integers, and nullable Booleans as 1 or 0. A
 * null field of any type binds NULL. No field needs a converter, so unlike the other insert
 * adapters here it holds no dao.
 */
package com.dortalor.android.sdk.data.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto;

public final class ProdFirstConfigInsertAdapter extends EntityInsertionAdapter<IKSdkFirstAdDto> {
    public ProdFirstConfigInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.EntityInsertionAdapter
    public String createQuery() {
        // nullif(?, 0) turns an idAuto of 0 into NULL, so no explicit key is written for it.
        // Placeholder n is bound by index, so adding or reordering a column means changing both
        // this list and bind.
        return "INSERT OR REPLACE INTO `ik_prod_first_config` (`idAuto`,`adFormat`,`adNetwork`,`backupAdFormat`,`backupAdEnable`,`timeOut`,`timeExtend`,`timeReload`,`timeOutSoon`,`timeOutWaitLoading`,`enableTimeOutWaitLoading`,`disableAd`,`disableDataLocal`,`enableBid`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public void bind(SupportSQLiteStatement statement, IKSdkFirstAdDto value) {
        // The binding is positional: getAdsFormat fills the adFormat column and getAdsNetwork
        // fills adNetwork.
        statement.bindLong(1, value.getIdAuto());
        if (value.getAdsFormat() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.getAdsFormat());
        }
        if (value.getAdsNetwork() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.getAdsNetwork());
        }
        if (value.getBackupAdFormat() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, value.getBackupAdFormat());
        }
        // Each nullable Boolean is turned into a nullable Integer so that three states survive:
        // TRUE binds 1, FALSE binds 0, and null binds NULL in column 5.
        Boolean backupAdEnable = value.getBackupAdEnable();
        // Starts as null so the block at the end only has to assign it when the DTO carries a
        // value.
        Integer enableBid = null;
        Integer backupAdEnableValue;
        if (backupAdEnable == null) {
            backupAdEnableValue = null;
        } else {
            backupAdEnableValue = value.getBackupAdEnable().booleanValue() ? 1 : 0;
        }
        if (backupAdEnableValue == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, backupAdEnableValue.intValue());
        }
        // The null check comes before bindLong because passing a null boxed value would throw
        // while unboxing.
        if (value.getTimeOut() == null) {
            statement.bindNull(6);
        } else {
            statement.bindLong(6, value.getTimeOut());
        }
        if (value.getTimeExtend() == null) {
            statement.bindNull(7);
        } else {
            statement.bindLong(7, value.getTimeExtend());
        }
        if (value.getTimeReload() == null) {
            statement.bindNull(8);
        } else {
            statement.bindLong(8, value.getTimeReload());
        }
        if (value.getTimeOutSoon() == null) {
            statement.bindNull(9);
        } else {
            statement.bindLong(9, value.getTimeOutSoon());
        }
        if (value.getTimeOutWaitLoading() == null) {
            statement.bindNull(10);
        } else {
            statement.bindLong(10, value.getTimeOutWaitLoading());
        }
        // The same three-way Boolean mapping as backupAdEnable, applied to column 11 and repeated
        // for columns 12 and 13.
        Integer enableTimeOutWaitLoading;
        if (value.getEnableTimeOutWaitLoading() == null) {
            enableTimeOutWaitLoading = null;
        } else {
            enableTimeOutWaitLoading = value.getEnableTimeOutWaitLoading().booleanValue() ? 1 : 0;
        }
        if (enableTimeOutWaitLoading == null) {
            statement.bindNull(11);
        } else {
            statement.bindLong(11, enableTimeOutWaitLoading.intValue());
        }
        Integer disableAd;
        if (value.getDisableAd() == null) {
            disableAd = null;
        } else {
            disableAd = value.getDisableAd().booleanValue() ? 1 : 0;
        }
        if (disableAd == null) {
            statement.bindNull(12);
        } else {
            statement.bindLong(12, disableAd.intValue());
        }
        Integer disableDataLocal;
        if (value.getDisableDataLocal() == null) {
            disableDataLocal = null;
        } else {
            disableDataLocal = value.getDisableDataLocal().booleanValue() ? 1 : 0;
        }
        if (disableDataLocal == null) {
            statement.bindNull(13);
        } else {
            statement.bindLong(13, disableDataLocal.intValue());
        }
        // Left at its initial null when getEnableBid is null, which makes column 14 bind NULL.
        if (value.getEnableBid() != null) {
            enableBid = value.getEnableBid().booleanValue() ? 1 : 0;
        }
        if (enableBid == null) {
            statement.bindNull(14);
        } else {
            statement.bindLong(14, enableBid.intValue());
        }
    }
}

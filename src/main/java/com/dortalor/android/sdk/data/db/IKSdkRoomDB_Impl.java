/*
 * Builds the Room open helper for the SDK database, hands out one shared DAO and clears every
 * table on request. createOpenHelper stores the configured callbacks and wraps a
 * FetchFallbackBlock delegate in a RoomOpenHelper. When the database opens, the delegate hands the
 * handle back through internalInitInvalidationTracker, which must publish it to RoomDatabase
 * before the tracker starts watching the names in TABLES.
 */
package com.dortalor.android.sdk.data.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.List;

/**
 * Room implementation of IKSdkRoomDB. Its open-helper delegate, FetchFallbackBlock, creates and
 * validates the tables.
 */
public final class IKSdkRoomDB_Impl extends IKSdkRoomDB {
    // FetchFallbackBlock stands outside this class, so it cannot reach RoomDatabase's protected
    // fields: it reads the callbacks and sets the open handle through these package copies.
    List<? extends RoomDatabase.Callback> mCallbacks;
    /**
     * This field hides RoomDatabase.mDatabase, which is why internalInitInvalidationTracker writes
     * through super.
     */
    SupportSQLiteDatabase mDatabase;

    /**
     * Created lazily by commonFileDao; volatile so the double-checked null test sees a DAO that
     * another thread has published fully built.
     */
    private volatile IKSdkDbDAO _dao;

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // Stored before the helper exists, since the delegate reads them once the database is
        // opened.
        mCallbacks = config.callbacks;
        // RoomOpenHelper checks this identity hash against the one recorded in the database file.
        RoomOpenHelper callback = new RoomOpenHelper(config, new FetchFallbackBlock(this),
                "d5138a538077a855cdcf54bd0cc95361");
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration
                .builder(config.context).name(config.name).callback(callback).build());
    }

    /** Called by the delegate on open: hands the handle to RoomDatabase before tracking starts. */
    @Override
    public void internalInitInvalidationTracker(@NonNull SupportSQLiteDatabase db) {
        super.mDatabase = db;
        super.internalInitInvalidationTracker(db);
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, TABLES);
    }

    @Override
    public void clearAllTables() {
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // All deletes share one transaction, so a failing DELETE leaves every table as it was.
            beginTransaction();
            for (String table : TABLES) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction, so it runs only when no outer
            // transaction is still open after endTransaction.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public IKSdkDbDAO commonFileDao() {
        if (_dao == null) {
            synchronized (this) {
                if (_dao == null) {
                    _dao = new IKSdkDbDAO_Impl(this);
                }
            }
        }
        return _dao;
    }

    /**
     * The invalidation tracker and clearAllTables both walk this list.
     */
    private static final String[] TABLES = {
            "ik_sdk_user_billing_config", "ik_sdk_data_o_lc", "ik_prod_first_config",
            "ik_sdk_open_config", "ik_sdk_banner_config", "ik_sdk_native_config",
            "ik_sdk_backup_config", "ik_sdk_reward_config", "ik_sdk_inter_config",
            "ik_prod_open_config", "ik_prod_widget_config", "ik_prod_inter_config",
            "ik_prod_reward_config", "ik_sdk_gk", "ik_sdk_custom_ncl_config", "ik_sdk_mrec_config",
            "ik_sdk_banner_inline_config", "ik_sdk_banner_cl_config", "ik_sdk_native_fs_config",
            "ik_sdk_audio_icon"};
}

/*
 * Reads and writes StorableReward rows in Room. Every write (insert, delete, deleteByIds,
 * deleteAll) goes through CoroutinesRoom.execute with the transaction flag set, and each callable
 * also wraps its statement in begin, setTransactionSuccessful and end, so a failing batch leaves
 * no partial change; getAll reads without a transaction. installClickSource is stored as a
 * ClientInfo constant name and advertising as Gson JSON, with the insert bind and getAll
 * converting in opposite directions. DeleteRewardsCallable and InsertRewardsCallable use the
 * public database and adapter fields directly.
 */
package io.tormera.sdk;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.tormera.sdk.internal.storage.database.StorableReward;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class RoomRewardDao extends BaseRewardDao {
    /**
     * Database behind every query here; the two callable classes also begin and end transactions
     * on it.
     */
    public final RoomDatabase __db;
    /**
     * Shared statement that deletes every row; deleteAll acquires it per call and must release it
     * afterwards.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    /**
     * Its query deletes by id, so handleMultiple removes each passed reward's row;
     * DeleteRewardsCallable calls it.
     */
    public final EntityDeletionOrUpdateAdapter<StorableReward> __updateAdapterOfStorableReward;
    /**
     * Holds the Gson instance that writes and parses the advertising column.
     */
    public final StringArrayJson converter;
    public final EntityInsertionAdapter<StorableReward> insertAdapter;

    public RoomRewardDao(RoomDatabase roomDatabase) {
        this.converter = new StringArrayJson();
        this.__db = roomDatabase;
        this.insertAdapter = new EntityInsertionAdapter<StorableReward>(roomDatabase) {
            @Override
            public String createQuery() {
                // On a uniqueness conflict OR REPLACE replaces the existing row instead of
                // failing. The six placeholders match bind indices 1 to 6 in this column order.
                return "INSERT OR REPLACE INTO `StorableReward` (`id`,`adType`,`claimed`,`timestamp`,`installClickSource`,`advertising`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, StorableReward storableReward) {
                StorableReward storableReward2 = storableReward;
                // id and adType are bound as SQL NULL when absent, not as empty text.
                if (storableReward2.id == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, storableReward2.id);
                }
                if (storableReward2.adType == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, storableReward2.adType);
                }
                // claimed is stored as 1 or 0; getAll reads any non-zero value as true.
                supportSQLiteStatement.bindLong(3, storableReward2.claimed ? 1L : 0L);
                supportSQLiteStatement.bindLong(4, storableReward2.timestamp);
                ClientInfo clientInfo = storableReward2.installClickSource;
                if (clientInfo == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    // Stored name follows the declaration order of the ClientInfo constants
                    String placement;
                    switch (clientInfo.ordinal()) {
                        case 0:
                            placement = "ENDSCREEN";
                            break;
                        case 1:
                            placement = "OVERLAY";
                            break;
                        case 2:
                            placement = "FULLSCREEN_CTA_ENDSCREEN";
                            break;
                        case 3:
                            placement = "FULLSCREEN_CTA_VIDEO";
                            break;
                        case 4:
                            placement = "AUTO";
                            break;
                        // Reached only for an ordinal above 4; the exception escapes the insert
                        // callable before setTransactionSuccessful, so the whole batch rolls back.
                        default:
                            throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + clientInfo);
                    }
                    supportSQLiteStatement.bindString(5, placement);
                }
                AdInstance advertising = storableReward2.advertising;
                // A null advertising is stored as NULL, which getAll later rejects when reading
                // that row.
                String advertisingJson = advertising == null ? null : RoomRewardDao.this.converter.gson.toJson(advertising);
                if (advertisingJson == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, advertisingJson);
                }
            }
        };
        this.__updateAdapterOfStorableReward = new EntityDeletionOrUpdateAdapter<StorableReward>(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM `StorableReward` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, StorableReward storableReward) {
                // Only the id is bound, so no other field of the passed reward affects which row
                // is deleted.
                String str = storableReward.id;
                if (str == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, str);
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every stored reward is removed.
                return "DELETE FROM StorableReward";
            }
        };
    }

    /**
     * Inverse of the name switch in the insert bind: "OVERLAY" gives ClientInfo.OVERLAY, null
     * gives null, and any other string throws, which makes getAll fail.
     */
    public static ClientInfo parsePlacement$io_tormera_sdk_android_sdk(RoomRewardDao roomRewardDao, String str) {
        if (str == null) {
            return null;
        }
        switch (str) {
            case "AUTO":
                return ClientInfo.AUTO;
            case "ENDSCREEN":
                return ClientInfo.ENDSCREEN;
            case "FULLSCREEN_CTA_ENDSCREEN":
                return ClientInfo.FULLSCREEN_CTA_ENDSCREEN;
            case "FULLSCREEN_CTA_VIDEO":
                return ClientInfo.FULLSCREEN_CTA_VIDEO;
            case "OVERLAY":
                return ClientInfo.OVERLAY;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + str);
        }
    }

    @Override
    public Object delete(final StorableReward[] storableRewardArr, Continuation<? super Unit> continuation) {
        // Rewards are matched by id only; true asks Room to run the callable in its transaction
        // context.
        return CoroutinesRoom.execute(this.__db, true, new DeleteRewardsCallable(this, storableRewardArr), continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Acquired before the transaction and released in finally after it ends, so the
                // shared statement is returned even when the delete throws.
                SupportSQLiteStatement acquire = RoomRewardDao.this.__preparedStmtOfDeleteAll.acquire();
                RoomRewardDao.this.__db.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    RoomRewardDao.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    RoomRewardDao.this.__db.endTransaction();
                    RoomRewardDao.this.__preparedStmtOfDeleteAll.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object insert(final StorableReward[] storableRewardArr, Continuation<? super Unit> continuation) {
        // Passing true runs the insert in Room's transaction context, like the other writes here.
        return CoroutinesRoom.execute(this.__db, true, new InsertRewardsCallable(this, storableRewardArr), continuation);
    }

    @Override
    public Object getAll(Continuation<? super List<StorableReward>> continuation) {
        // No bind arguments; rows come back with the oldest timestamp first.
        final RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM StorableReward ORDER BY timestamp ASC", 0);
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        // false: Room runs this read without opening a transaction.
        return CoroutinesRoom.execute(this.__db, false, cancellationSignal, new Callable<List<StorableReward>>() {
            @Override
            public List<StorableReward> call() throws Exception {
                Cursor query = DBUtil.query(RoomRewardDao.this.__db, roomSQLiteQuery, false, (CancellationSignal) null);
                try {
                    // Column positions are looked up by name once before the loop, so a missing
                    // column fails before any row is read.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "adType");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "claimed");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "timestamp");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "installClickSource");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "advertising");
                    // Sized to the row count so the list does not grow while filling.
                    ArrayList<StorableReward> arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        String id = query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
                        String adType = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                        boolean claimed = query.getInt(columnIndexOrThrow3) != 0;
                        long timestamp = query.getLong(columnIndexOrThrow4);
                        // A null string from this column becomes a null ClientInfo through
                        // parsePlacement; an unknown name throws.
                        ClientInfo installClickSource = RoomRewardDao.parsePlacement$io_tormera_sdk_android_sdk(RoomRewardDao.this, query.getString(columnIndexOrThrow5));
                        String advertisingJson = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                        // A NULL column, or JSON that Gson parses to null, leaves advertising
                        // null.
                        AdInstance advertising = advertisingJson == null ? null : RoomRewardDao.this.converter.gson.fromJson(advertisingJson, AdInstance.class);
                        // A row without advertising aborts the whole read instead of being
                        // skipped.
                        if (advertising == null) {
                            throw new IllegalStateException("Expected non-null io.tormera.sdk.internal.model.Advertising, but it was null.");
                        }
                        arrayList.add(new StorableReward(id, adType, claimed, timestamp, installClickSource, advertising));
                    }
                    return arrayList;
                } finally {
                    // Runs even when a row throws, so the cursor is closed and the pooled query
                    // released.
                    query.close();
                    roomSQLiteQuery.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteByIds(final List<String> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // One placeholder per id: three ids give "DELETE FROM StorableReward WHERE id IN
                // (?,?,?)", bound at indices 1, 2 and 3 in list order.
                StringBuilder newStringBuilder = StringUtil.newStringBuilder();
                newStringBuilder.append("DELETE FROM StorableReward WHERE id IN (");
                StringUtil.appendPlaceholders(newStringBuilder, list.size());
                newStringBuilder.append(")");
                SupportSQLiteStatement compileStatement = RoomRewardDao.this.__db.compileStatement(newStringBuilder.toString());
                int i = 1;
                for (String str : list) {
                    // A null id is bound as NULL, and id IN (NULL) matches no row in SQL.
                    if (str == null) {
                        compileStatement.bindNull(i);
                    } else {
                        compileStatement.bindString(i, str);
                    }
                    i++;
                }
                // The statement is compiled and bound before the transaction; only its execution
                // runs inside it.
                RoomRewardDao.this.__db.beginTransaction();
                try {
                    compileStatement.executeUpdateDelete();
                    RoomRewardDao.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    RoomRewardDao.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Hands the constructor's database to the inherited base-class code.
     */
    @Override
    protected RoomDatabase getRoomDatabase() {
        return __db;
    }
}

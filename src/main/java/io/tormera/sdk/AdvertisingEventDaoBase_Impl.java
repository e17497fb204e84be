/*
 * Keeps the queue of tracker pings in the StorableAdvertisingEvent table and reads it back,
 * carrying out the BaseDao operations through Room. Each method hands its work to
 * CoroutinesRoom.execute, so the caller suspends while the SQL runs. The four writes run inside an
 * explicit database transaction, and the read does not. Deletion goes by id alone, so the id is
 * what ties a queued ping to its row. getAll returns the whole queue ordered by date, smallest
 * first.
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

import io.tormera.sdk.internal.storage.database.StorableAdvertisingEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the StorableAdvertisingEvent table, the queue of tracker pings.
 */
public final class AdvertisingEventDaoBase_Impl extends AdvertisingEventDaoBase {
    /**
     * Shared by all five operations, each of which opens its transaction and compiles its
     * statements on it.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<StorableAdvertisingEvent> __insertionAdapterOfStorableAdvertisingEvent;
    private final EntityDeletionOrUpdateAdapter<StorableAdvertisingEvent> __deletionAdapterOfStorableAdvertisingEvent;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public AdvertisingEventDaoBase_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Because of OR REPLACE, inserting an id that is already queued overwrites that row rather
        // than failing: a second insert of id "a" leaves one row "a" holding the newer fields.
        this.__insertionAdapterOfStorableAdvertisingEvent = new EntityInsertionAdapter<StorableAdvertisingEvent>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `StorableAdvertisingEvent` (`id`,`campaign`,`date`,`event`,`url`,`payload`,`sessionId`,`clientId`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, StorableAdvertisingEvent entity) {
                // Positions start at 1 and follow the column list of the query above, so id is 1
                // and clientId is 8. Reordering either side would store values in the wrong
                // columns.
                statement.bindString(1, entity.id);
                statement.bindString(2, entity.campaign);
                statement.bindLong(3, entity.date);
                statement.bindString(4, entity.event);
                statement.bindString(5, entity.url);
                statement.bindString(6, entity.payload);
                statement.bindString(7, entity.sessionId);
                statement.bindString(8, entity.clientId);
            }
        };
        // Matches on the id column only, so an entity needs only the right id to remove its row.
        // Its other fields are never read here.
        this.__deletionAdapterOfStorableAdvertisingEvent = new EntityDeletionOrUpdateAdapter<StorableAdvertisingEvent>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `StorableAdvertisingEvent` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, StorableAdvertisingEvent entity) {
                statement.bindString(1, entity.id);
            }
        };
        // Compiled once and shared, so deleteAll must acquire it before use and give it back
        // afterwards.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM StorableAdvertisingEvent";
            }
        };
    }

    @Override
    public Object insert(final StorableAdvertisingEvent[] entities, Continuation<? super Unit> $completion) {
        // The true flag makes Room run the call as a transaction. The begin/end pair below commits
        // all entities of one call together, and a throw skips setTransactionSuccessful, so
        // endTransaction rolls all of them back.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfStorableAdvertisingEvent.insert(entities);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object delete(final StorableAdvertisingEvent[] entities, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Runs the id delete once for each entity. An id with no matching row changes
                    // nothing.
                    __deletionAdapterOfStorableAdvertisingEvent.handleMultiple(entities);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    // Released after the transaction ends, even on failure, so the next deleteAll
                    // can acquire the shared statement again.
                    __preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object getAll(Continuation<? super List<StorableAdvertisingEvent>> $completion) {
        // Ascending date puts the smallest date first, so callers get the queue in date order.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM StorableAdvertisingEvent ORDER BY date ASC", 0);
        // Lets Room cancel the running query when the awaiting coroutine is cancelled.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<StorableAdvertisingEvent>>() {
            @Override
            public List<StorableAdvertisingEvent> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Each index is looked up by name once, before the loop. A missing column
                    // throws here instead of rows being misread.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfCampaign = CursorUtil.getColumnIndexOrThrow(_cursor, "campaign");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
                    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
                    final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
                    final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
                    // Sized from the row count so the list does not grow while it fills. When
                    // there are no rows, the result is an empty list.
                    final List<StorableAdvertisingEvent> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(new StorableAdvertisingEvent(_cursor.getString(_cursorIndexOfId),
                                _cursor.getString(_cursorIndexOfCampaign), _cursor.getLong(_cursorIndexOfDate),
                                _cursor.getString(_cursorIndexOfEvent), _cursor.getString(_cursorIndexOfUrl),
                                _cursor.getString(_cursorIndexOfPayload), _cursor.getString(_cursorIndexOfSessionId),
                                _cursor.getString(_cursorIndexOfClientId)));
                    }
                    return _result;
                } finally {
                    // The cursor and the pooled query are released on every path, including a
                    // throw while a row is read.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteByIds(final List<String> ids, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
                // Adds one placeholder per id. For ids ["a","b","c"] the SQL becomes DELETE FROM
                // StorableAdvertisingEvent WHERE id IN (?,?,?), and the ids bind to positions 1 to
                // 3 in list order.
                _stringBuilder.append("DELETE FROM StorableAdvertisingEvent WHERE id IN (");
                StringUtil.appendPlaceholders(_stringBuilder, ids.size());
                _stringBuilder.append(")");
                // Compiled anew on each call because the placeholder count changes with the size
                // of the list.
                final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
                int _argIndex = 1;
                for (String _item : ids) {
                    _stmt.bindString(_argIndex, _item);
                    _argIndex++;
                }
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    protected RoomDatabase getRoomDatabase() {
        // This is the database that BaseDao.observe registers its invalidation observer on.
        return __db;
    }
}

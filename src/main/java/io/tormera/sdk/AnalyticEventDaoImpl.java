/*
 * Reads and writes StorableAnalyticEvent rows through Room. The constructor compiles three SQL
 * shapes: an INSERT OR REPLACE over all six columns, a DELETE matched on id, and a DELETE of every
 * row. Each suspend-style method wraps its work in a Callable and passes it to
 * CoroutinesRoom.execute, which resumes the Continuation with the result. insert and delete
 * delegate to InsertEventsTask and DeleteEventsTask, which read this object's public database and
 * adapter fields, so all of those are assigned in the constructor. Writes pass true to run inside
 * a transaction; getAll passes false plus a cancellation signal.
 */
package io.tormera.sdk;

import android.database.Cursor;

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

import io.tormera.sdk.internal.storage.database.StorableAnalyticEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AnalyticEventDaoImpl extends AnalyticEventDaoBase {
    /**
     * Shared with the task classes and the anonymous Callables; every write begins and ends its
     * transaction on this database.
     */
    public final RoomDatabase database;
    /**
     * Only a DELETE by id is defined, so handleMultiple removes one row per event matched on id.
     * An event with a null id binds NULL, which no row equals in SQL, so it deletes nothing.
     */
    public final EntityDeletionOrUpdateAdapter<StorableAnalyticEvent> deleteOrUpdateAdapter;
    /**
     * Pooled statement: acquire hands out the compiled DELETE and release must give it back, which
     * deleteAll does in its finally block.
     */
    public final SharedSQLiteStatement deleteAllStatement;
    /**
     * Uses INSERT OR REPLACE, so an event whose key already exists overwrites that row instead of
     * making the insert fail.
     */
    public final EntityInsertionAdapter<StorableAnalyticEvent> insertAdapter;

    @Override
    public Object insert(StorableAnalyticEvent[] items, Continuation continuation) {
        StorableAnalyticEvent[] events = (StorableAnalyticEvent[]) items;
        // true runs the task inside a Room transaction; the task's own beginTransaction then nests
        // inside it.
        return CoroutinesRoom.execute(this.database, true, new InsertEventsTask(this, events), continuation);
    }

    @Override
    public Object delete(StorableAnalyticEvent[] items, Continuation continuation) {
        StorableAnalyticEvent[] events = (StorableAnalyticEvent[]) items;
        // Goes the same route as insert. Rows are matched on id alone, so the other fields of the
        // passed events play no part.
        return CoroutinesRoom.execute(this.database, true, new DeleteEventsTask(this, events), continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is acquired before the transaction opens. The finally block ends
                // the transaction first and then returns the statement to the pool, even if the
                // delete throws.
                SupportSQLiteStatement statement = AnalyticEventDaoImpl.this.deleteAllStatement.acquire();
                AnalyticEventDaoImpl.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    // This line is reached only when executeUpdateDelete returns normally; if it
                    // throws, endTransaction rolls the delete back.
                    AnalyticEventDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    AnalyticEventDaoImpl.this.database.endTransaction();
                    AnalyticEventDaoImpl.this.deleteAllStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object getAll(Continuation<? super List<StorableAnalyticEvent>> continuation) {
        // Takes no bind arguments. Sorting by timestamp ascending returns the oldest events first.
        final RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM StorableAnalyticEvent ORDER BY timestamp ASC", 0);
        // false means the read does not open a transaction. The cancellation signal lets Room stop
        // the query when the calling coroutine is cancelled.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<List<StorableAnalyticEvent>>() {
            @Override
            public List<StorableAnalyticEvent> call() throws Exception {
                String id;
                String name;
                String sessionId;
                Cursor cursor = DBUtil.query(AnalyticEventDaoImpl.this.database, roomQuery, false, null);
                try {
                    // All six column indexes are looked up once by name, so a table missing any of
                    // them throws here before any row is read.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "sessionId");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "cookieId");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "payload");
                    // Sized to the row count so the list never grows while filling. An empty table
                    // yields an empty list, not null.
                    ArrayList result = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Each text column is checked with isNull first, so a stored NULL becomes
                        // a null field rather than going through getString.
                        if (cursor.isNull(columnIndexOrThrow)) {
                            id = null;
                        } else {
                            id = cursor.getString(columnIndexOrThrow);
                        }
                        if (cursor.isNull(columnIndexOrThrow2)) {
                            name = null;
                        } else {
                            name = cursor.getString(columnIndexOrThrow2);
                        }
                        // Read with no null check, unlike the text columns, because the entity
                        // takes timestamp as a primitive long.
                        long timestamp = cursor.getLong(columnIndexOrThrow3);
                        if (cursor.isNull(columnIndexOrThrow4)) {
                            sessionId = null;
                        } else {
                            sessionId = cursor.getString(columnIndexOrThrow4);
                        }
                        // Argument order must match the constructor: id, name, timestamp,
                        // sessionId, cookieId, payload.
                        result.add(new StorableAnalyticEvent(id, name, timestamp, sessionId, cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5), cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6)));
                    }
                    return result;
                } finally {
                    // Runs even when mapping a row throws, so the cursor is closed and the pooled
                    // RoomSQLiteQuery goes back for reuse.
                    cursor.close();
                    roomQuery.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteByIds(final List<String> ids, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Builds the IN list with one placeholder per id. For ids [a, b, c] the SQL
                // becomes DELETE FROM StorableAnalyticEvent WHERE id IN (?,?,?).
                StringBuilder builder = StringUtil.newStringBuilder();
                builder.append("DELETE FROM StorableAnalyticEvent WHERE id IN (");
                StringUtil.appendPlaceholders(builder, ids.size());
                builder.append(")");
                // Compiled fresh on every call, unlike deleteAllStatement, because the number of
                // placeholders follows the list size.
                SupportSQLiteStatement statement = AnalyticEventDaoImpl.this.database.compileStatement(builder.toString());
                // SQLite bind indexes start at 1, so i starts at 1 and advances once per id;
                // placeholder k then holds the k-th id.
                int i = 1;
                for (String id : ids) {
                    if (id == null) {
                        statement.bindNull(i);
                    } else {
                        statement.bindString(i, id);
                    }
                    i++;
                }
                // Binding finishes before the transaction opens; only the execute step runs inside
                // it.
                AnalyticEventDaoImpl.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    AnalyticEventDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    AnalyticEventDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    public AnalyticEventDaoImpl(final RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // The bind indexes 1 to 6 below must follow the column order written in createQuery.
        this.insertAdapter = new EntityInsertionAdapter<StorableAnalyticEvent>(roomDatabase) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `StorableAnalyticEvent` (`id`,`name`,`timestamp`,`sessionId`,`cookieId`,`payload`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, StorableAnalyticEvent event) {
                // A null text field goes through bindNull, because the Android bindString rejects
                // a null value.
                if (event.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, event.id);
                }
                if (event.name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, event.name);
                }
                // timestamp is a primitive, so it is always bound as a long and never as NULL.
                statement.bindLong(3, event.timestamp);
                if (event.sessionId == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, event.sessionId);
                }
                if (event.cookieId == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, event.cookieId);
                }
                if (event.payload == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, event.payload);
                }
            }
        };
        // The adapter type also supports updates, but only a DELETE by id is defined here.
        // DeleteEventsTask drives it through handleMultiple.
        this.deleteOrUpdateAdapter = new EntityDeletionOrUpdateAdapter<StorableAnalyticEvent>(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM `StorableAnalyticEvent` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, StorableAnalyticEvent event) {
                if (event.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, event.id);
                }
            }
        };
        // Compiled once and then reused by deleteAll through acquire and release.
        this.deleteAllStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM StorableAnalyticEvent";
            }
        };
    }

    /**
     * Returns the same database that the tasks and queries in this class use.
     */
    @Override
    protected RoomDatabase getRoomDatabase() {
        return database;
    }
}

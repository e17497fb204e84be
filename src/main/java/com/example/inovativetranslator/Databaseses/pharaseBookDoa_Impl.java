/*
 * Implements a Room data-access object over one SQLite database that holds translation history,
 * conversation messages, phrase sections and supported dialects. All write adapters and shared
 * delete statements are built once in the constructor and reused by every call. Each write opens
 * and closes its own explicit transaction. Most operations are Kotlin suspend functions: they hand
 * a Callable to CoroutinesRoom together with the caller's Continuation and return its result.
 * getItemById, getLastRecord and updateLastItem instead block the calling thread. Reads that
 * return LiveData register their table names with the invalidation tracker, so the same bound
 * query reruns whenever those tables change.
 */
package com.example.inovativetranslator.Databaseses;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.inovativetranslator.models.Conversation;
import com.example.inovativetranslator.models.MyTranslatorHistory;
import com.example.inovativetranslator.models.sections;
import com.example.inovativetranslator.models.supported_dialects;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Final DAO implementation whose members close over the single RoomDatabase passed to the
 * constructor. Adapters bind entity fields to fixed SQL, and read callables map cursor columns
 * back into model constructors by column name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class pharaseBookDoa_Impl implements pharaseBookDoa {
  // Shared by every adapter, statement and call. Transactions begin and end on this instance, and
  // the invalidation tracker that drives the LiveData queries also comes from it.
  private final RoomDatabase __db;

  // Used only by insertHistory; it inserts with replace-on-conflict semantics.
  private final EntityInsertionAdapter<MyTranslatorHistory> __insertionAdapterOfMyTranslatorHistory;

  // Used only by insertConversation; it inserts with abort-on-conflict semantics.
  private final EntityInsertionAdapter<Conversation> __insertionAdapterOfConversation;

  // Deletes a single history row matched on historyId alone; the other fields of the entity passed
  // in are ignored.
  private final EntityDeletionOrUpdateAdapter<MyTranslatorHistory> __deletionAdapterOfMyTranslatorHistory;

  // Deletes conversation rows matched on id alone; used for both single and list deletion.
  private final EntityDeletionOrUpdateAdapter<Conversation> __deletionAdapterOfConversation;

  // Serves both the suspending updateHistory and the blocking updateLastItem, so a change to its
  // SQL affects both.
  private final EntityDeletionOrUpdateAdapter<MyTranslatorHistory> __updateAdapterOfMyTranslatorHistory;

  // Used only by updateConversation.
  private final EntityDeletionOrUpdateAdapter<Conversation> __updateAdapterOfConversation;

  // Compiled once and handed out through acquire/release, so repeated clear-all calls reuse one
  // statement instead of preparing new SQL each time.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllConversation;

  // Same reuse scheme as the conversation clear statement, for HistoryTable.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllHistory;

  // Only stores references and builds adapter objects; no SQL runs here. Each adapter prepares its
  // statement lazily on first use.
  public pharaseBookDoa_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Because of INSERT OR REPLACE, a history entity whose nonzero historyId already exists
    // overwrites that row instead of failing. For example, inserting historyId 5 twice leaves one
    // row holding the second values.
    this.__insertionAdapterOfMyTranslatorHistory = new EntityInsertionAdapter<MyTranslatorHistory>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a historyId of 0 into NULL, so 0 is never stored as a literal key. A
        // new entity built with id 0 therefore leaves the key choice to SQLite.
        return "INSERT OR REPLACE INTO `HistoryTable` (`historyId`,`inputString`,`outputString`,`inputLanguageCode`,`outputLanguageCode`,`isFav`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyTranslatorHistory entity) {
        // Bind positions 1 to 6 follow the column list in createQuery exactly. Reordering either
        // one without the other would write values into the wrong columns.
        stmt.bindLong(1, entity.getHistoryId());
        if (entity.getInputString() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getInputString());
        }
        if (entity.getOutputString() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getOutputString());
        }
        if (entity.getInputLanguageCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getInputLanguageCode());
        }
        if (entity.getOutputLanguageCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getOutputLanguageCode());
        }
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 or 0. Every reader in this class
        // treats any nonzero value as true.
        _tmp = entity.isFav() ? 1 : 0;
        stmt.bindLong(6, _tmp);
      }
    };
    // Uses INSERT OR ABORT: a Conversation whose nonzero id already exists raises a constraint
    // error. insertConversation then never reaches setTransactionSuccessful, and its transaction
    // rolls back.
    this.__insertionAdapterOfConversation = new EntityInsertionAdapter<Conversation>(__db) {
      @Override
      public String createQuery() {
        // Same nullif(?, 0) rule as the history insert: an id of 0 binds as NULL, so SQLite
        // assigns the key.
        return "INSERT OR ABORT INTO `Conversation` (`id`,`inputString`,`outputString`,`inputCode`,`outputCode`,`isMe`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Conversation entity) {
        // Positions match the column order id, inputString, outputString, inputCode, outputCode,
        // isMe. Null strings bind as SQL NULL instead of throwing.
        stmt.bindLong(1, entity.getId());
        if (entity.getInputString() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getInputString());
        }
        if (entity.getOutputString() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getOutputString());
        }
        if (entity.getInputCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getInputCode());
        }
        if (entity.getOutputCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getOutputCode());
        }
        final int _tmp;
        // isMe is stored as 1 or 0; getAllConversation reads it back as value != 0.
        _tmp = entity.isMe() ? 1 : 0;
        stmt.bindLong(6, _tmp);
      }
    };
    // Binds only the key. A history entity whose historyId matches no row deletes nothing and
    // raises no error.
    this.__deletionAdapterOfMyTranslatorHistory = new EntityDeletionOrUpdateAdapter<MyTranslatorHistory>(__db) {
      @Override
      public String createQuery() {
        // One statement per entity. handleMultiple-style callers run it once for each element.
        return "DELETE FROM `HistoryTable` WHERE `historyId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyTranslatorHistory entity) {
        stmt.bindLong(1, entity.getHistoryId());
      }
    };
    // Key-only delete for conversations. The returned row count is discarded by every caller here,
    // so a missing id is silently ignored.
    this.__deletionAdapterOfConversation = new EntityDeletionOrUpdateAdapter<Conversation>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Conversation` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Conversation entity) {
        stmt.bindLong(1, entity.getId());
      }
    };
    // UPDATE OR ABORT: a constraint violation raised while updating aborts the statement. The
    // enclosing transaction then rolls back because setTransactionSuccessful is skipped.
    this.__updateAdapterOfMyTranslatorHistory = new EntityDeletionOrUpdateAdapter<MyTranslatorHistory>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten, including the key, so the entity must carry all current
        // values. A field left null in the object becomes NULL in the row.
        return "UPDATE OR ABORT `HistoryTable` SET `historyId` = ?,`inputString` = ?,`outputString` = ?,`inputLanguageCode` = ?,`outputLanguageCode` = ?,`isFav` = ? WHERE `historyId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyTranslatorHistory entity) {
        // Positions 1 to 6 fill the SET list in the same order as the insert adapter.
        stmt.bindLong(1, entity.getHistoryId());
        if (entity.getInputString() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getInputString());
        }
        if (entity.getOutputString() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getOutputString());
        }
        if (entity.getInputLanguageCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getInputLanguageCode());
        }
        if (entity.getOutputLanguageCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getOutputLanguageCode());
        }
        final int _tmp;
        _tmp = entity.isFav() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        // Placeholder 7 is the WHERE key. Both placeholder 1 and 7 take the same historyId, so
        // this adapter can never move a row to a new key. For example, historyId 9 both selects
        // row 9 and rewrites its key to 9.
        stmt.bindLong(7, entity.getHistoryId());
      }
    };
    // Conversation update with the same whole-row rewrite and abort-on-conflict behaviour as the
    // history update.
    this.__updateAdapterOfConversation = new EntityDeletionOrUpdateAdapter<Conversation>(__db) {
      @Override
      public String createQuery() {
        // Matched by id. An entity whose id is not in the table changes zero rows without error.
        return "UPDATE OR ABORT `Conversation` SET `id` = ?,`inputString` = ?,`outputString` = ?,`inputCode` = ?,`outputCode` = ?,`isMe` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Conversation entity) {
        stmt.bindLong(1, entity.getId());
        if (entity.getInputString() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getInputString());
        }
        if (entity.getOutputString() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getOutputString());
        }
        if (entity.getInputCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getInputCode());
        }
        if (entity.getOutputCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getOutputCode());
        }
        final int _tmp;
        _tmp = entity.isMe() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        // Position 7 repeats the id for the WHERE clause, mirroring position 1 in the SET list.
        stmt.bindLong(7, entity.getId());
      }
    };
    // Removes every Conversation row. It is executed only through deleteAllConversation, which
    // pairs acquire with release.
    this.__preparedStmtOfDeleteAllConversation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from Conversation";
        return _query;
      }
    };
    // Removes every HistoryTable row, favourites included, since no condition filters on isFav.
    this.__preparedStmtOfDeleteAllHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from HistoryTable";
        return _query;
      }
    };
  }

  // Empty because every column handled here maps directly to int, String or a 0/1 integer flag, so
  // no type-converter classes are needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Passing true to CoroutinesRoom.execute runs the Callable on the database's transaction
  // executor. The caller suspends until it finishes, and Unit comes back through the continuation.
  @Override
  public Object deleteAllConversation(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction opens and released in the outer
        // finally, so it returns to the shared slot even if beginTransaction or the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllConversation.acquire();
        try {
          // The nested try ensures endTransaction runs on every path once beginTransaction has
          // succeeded.
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            // Marking success before endTransaction is what commits the delete. If
            // executeUpdateDelete throws, this step is skipped and endTransaction rolls the change
            // back.
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            // Ends the transaction: it commits only if marked successful, otherwise it rolls back.
            __db.endTransaction();
          }
        } finally {
          // Must follow endTransaction. Releasing first would let another caller reuse the
          // statement while this transaction is still open.
          __preparedStmtOfDeleteAllConversation.release(_stmt);
        }
      }
    }, continuation);
  }

  // Same acquire, transaction, release order as deleteAllConversation. The deleted-row count from
  // executeUpdateDelete is dropped, so callers cannot tell whether the table was already empty.
  @Override
  public Object deleteAllHistory(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllHistory.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllHistory.release(_stmt);
        }
      }
    }, continuation);
  }

  // Deletes one conversation by its id inside its own transaction, on the transaction executor.
  @Override
  public Object deleteConversation(final Conversation conversation,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows removed (0 or more), but it is ignored here, so a
          // stale entity completes normally.
          __deletionAdapterOfConversation.handle(conversation);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes one history row by historyId. Whether it is a favourite does not matter.
  @Override
  public Object deleteHistory(final MyTranslatorHistory history,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfMyTranslatorHistory.handle(history);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Runs all deletions in one transaction: they commit together, or, if any statement throws, none
  // of them do.
  @Override
  public Object deleteSelectedConversation(final List<Conversation> conversation,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the key-only delete once per list element. An empty list opens and
          // commits a transaction that changes nothing.
          __deletionAdapterOfConversation.handleMultiple(conversation);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Builds a query that stays alive: the statement is acquired and bound once, then re-executed by
  // the Callable each time the tracker reports a change to Conversation while the LiveData is
  // observed.
  @Override
  public LiveData<List<Conversation>> getAllConversation() {
    final String _sql = "SELECT * FROM Conversation";
    // No arguments, so the pooled statement needs no binding before reuse.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array is what ties invalidation to this query. The false flag means each
    // rerun is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Conversation"}, false, new Callable<List<Conversation>>() {
      @Override
      public List<Conversation> call() throws Exception {
        // Executes the shared statement with no cancellation signal. maybeCopy is false, so the
        // cursor is read directly.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are looked up by name on each run. SELECT * column order therefore does not
          // matter, but a renamed or missing column throws IllegalArgumentException here instead
          // of yielding wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfInputString = CursorUtil.getColumnIndexOrThrow(_cursor, "inputString");
          final int _cursorIndexOfOutputString = CursorUtil.getColumnIndexOrThrow(_cursor, "outputString");
          final int _cursorIndexOfInputCode = CursorUtil.getColumnIndexOrThrow(_cursor, "inputCode");
          final int _cursorIndexOfOutputCode = CursorUtil.getColumnIndexOrThrow(_cursor, "outputCode");
          final int _cursorIndexOfIsMe = CursorUtil.getColumnIndexOrThrow(_cursor, "isMe");
          // Presized to the cursor's row count. An empty table produces an empty list, never null.
          final List<Conversation> _result = new ArrayList<Conversation>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Conversation _item;
            final int _tmpId;
            // The key is read as int, so values beyond int range would be truncated by getInt.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpInputString;
            if (_cursor.isNull(_cursorIndexOfInputString)) {
              _tmpInputString = null;
            } else {
              _tmpInputString = _cursor.getString(_cursorIndexOfInputString);
            }
            final String _tmpOutputString;
            if (_cursor.isNull(_cursorIndexOfOutputString)) {
              _tmpOutputString = null;
            } else {
              _tmpOutputString = _cursor.getString(_cursorIndexOfOutputString);
            }
            final String _tmpInputCode;
            if (_cursor.isNull(_cursorIndexOfInputCode)) {
              _tmpInputCode = null;
            } else {
              _tmpInputCode = _cursor.getString(_cursorIndexOfInputCode);
            }
            final String _tmpOutputCode;
            if (_cursor.isNull(_cursorIndexOfOutputCode)) {
              _tmpOutputCode = null;
            } else {
              _tmpOutputCode = _cursor.getString(_cursorIndexOfOutputCode);
            }
            final boolean _tmpIsMe;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMe);
            // Any nonzero stored value counts as true. For example, 1 gives true, 2 gives true and
            // 0 gives false.
            _tmpIsMe = _tmp != 0;
            // Positional constructor call. Argument order must match the Conversation constructor,
            // because a swap between String fields would still compile.
            _item = new Conversation(_tmpId,_tmpInputString,_tmpOutputString,_tmpInputCode,_tmpOutputCode,_tmpIsMe);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when mapping a row throws.
          _cursor.close();
        }
      }

      // The statement cannot be released inside call, because call reruns on every invalidation.
      // It goes back to the pool only once this Callable is finalized by the garbage collector.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns only favourites. The tracker watches historytable, so favouriting or unfavouriting
  // through the history update refreshes this list.
  @Override
  public LiveData<List<MyTranslatorHistory>> getAllFavarite() {
    // The bare WHERE isFav relies on SQLite truthiness: rows storing 1 pass and rows storing 0 are
    // excluded. SQLite table names ignore case, so historytable reads HistoryTable.
    final String _sql = "SELECT * FROM historytable WHERE isFav";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // A single watched table is enough because the query reads nothing else.
    return __db.getInvalidationTracker().createLiveData(new String[]{"historytable"}, false, new Callable<List<MyTranslatorHistory>>() {
      @Override
      public List<MyTranslatorHistory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "historyId");
          final int _cursorIndexOfInputString = CursorUtil.getColumnIndexOrThrow(_cursor, "inputString");
          final int _cursorIndexOfOutputString = CursorUtil.getColumnIndexOrThrow(_cursor, "outputString");
          final int _cursorIndexOfInputLanguageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "inputLanguageCode");
          final int _cursorIndexOfOutputLanguageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "outputLanguageCode");
          final int _cursorIndexOfIsFav = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
          final List<MyTranslatorHistory> _result = new ArrayList<MyTranslatorHistory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MyTranslatorHistory _item;
            final int _tmpHistoryId;
            _tmpHistoryId = _cursor.getInt(_cursorIndexOfHistoryId);
            final String _tmpInputString;
            if (_cursor.isNull(_cursorIndexOfInputString)) {
              _tmpInputString = null;
            } else {
              _tmpInputString = _cursor.getString(_cursorIndexOfInputString);
            }
            final String _tmpOutputString;
            if (_cursor.isNull(_cursorIndexOfOutputString)) {
              _tmpOutputString = null;
            } else {
              _tmpOutputString = _cursor.getString(_cursorIndexOfOutputString);
            }
            final String _tmpInputLanguageCode;
            if (_cursor.isNull(_cursorIndexOfInputLanguageCode)) {
              _tmpInputLanguageCode = null;
            } else {
              _tmpInputLanguageCode = _cursor.getString(_cursorIndexOfInputLanguageCode);
            }
            final String _tmpOutputLanguageCode;
            if (_cursor.isNull(_cursorIndexOfOutputLanguageCode)) {
              _tmpOutputLanguageCode = null;
            } else {
              _tmpOutputLanguageCode = _cursor.getString(_cursorIndexOfOutputLanguageCode);
            }
            final boolean _tmpIsFav;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFav);
            _tmpIsFav = _tmp != 0;
            _item = new MyTranslatorHistory(_tmpHistoryId,_tmpInputString,_tmpOutputString,_tmpInputLanguageCode,_tmpOutputLanguageCode,_tmpIsFav);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Every history row, favourites and non-favourites alike. Without ORDER BY, SQLite does not
  // guarantee row order, so any display order depends on the database.
  @Override
  public LiveData<List<MyTranslatorHistory>> getAllHistory() {
    final String _sql = "SELECT * FROM HistoryTable";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"HistoryTable"}, false, new Callable<List<MyTranslatorHistory>>() {
      @Override
      public List<MyTranslatorHistory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "historyId");
          final int _cursorIndexOfInputString = CursorUtil.getColumnIndexOrThrow(_cursor, "inputString");
          final int _cursorIndexOfOutputString = CursorUtil.getColumnIndexOrThrow(_cursor, "outputString");
          final int _cursorIndexOfInputLanguageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "inputLanguageCode");
          final int _cursorIndexOfOutputLanguageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "outputLanguageCode");
          final int _cursorIndexOfIsFav = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
          final List<MyTranslatorHistory> _result = new ArrayList<MyTranslatorHistory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MyTranslatorHistory _item;
            final int _tmpHistoryId;
            _tmpHistoryId = _cursor.getInt(_cursorIndexOfHistoryId);
            final String _tmpInputString;
            if (_cursor.isNull(_cursorIndexOfInputString)) {
              _tmpInputString = null;
            } else {
              _tmpInputString = _cursor.getString(_cursorIndexOfInputString);
            }
            final String _tmpOutputString;
            if (_cursor.isNull(_cursorIndexOfOutputString)) {
              _tmpOutputString = null;
            } else {
              _tmpOutputString = _cursor.getString(_cursorIndexOfOutputString);
            }
            final String _tmpInputLanguageCode;
            if (_cursor.isNull(_cursorIndexOfInputLanguageCode)) {
              _tmpInputLanguageCode = null;
            } else {
              _tmpInputLanguageCode = _cursor.getString(_cursorIndexOfInputLanguageCode);
            }
            final String _tmpOutputLanguageCode;
            if (_cursor.isNull(_cursorIndexOfOutputLanguageCode)) {
              _tmpOutputLanguageCode = null;
            } else {
              _tmpOutputLanguageCode = _cursor.getString(_cursorIndexOfOutputLanguageCode);
            }
            final boolean _tmpIsFav;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFav);
            _tmpIsFav = _tmp != 0;
            _item = new MyTranslatorHistory(_tmpHistoryId,_tmpInputString,_tmpOutputString,_tmpInputLanguageCode,_tmpOutputLanguageCode,_tmpIsFav);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Sections for one category, observed live. categoryId is bound once, before the LiveData is
  // created, so every rerun uses that same value. Showing a different category needs a new call
  // and a new LiveData.
  @Override
  public LiveData<List<sections>> getAllSection(final int categoryId) {
    final String _sql = "SELECT * FROM sections WHERE category_id = ?";
    // Acquired with one argument slot to match the single placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once here, outside the Callable, so every rerun after invalidation reuses this value.
    _statement.bindLong(_argIndex, categoryId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"sections"}, false, new Callable<List<sections>>() {
      @Override
      public List<sections> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The three integer columns are read with getInt; a NULL in any of them would come back
          // as 0 rather than null.
          final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "section_id");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          // Column names containing hyphens are looked up exactly as written. Each of these
          // columns is read as nullable text holding the phrase for that column.
          final int _cursorIndexOfEnUS = CursorUtil.getColumnIndexOrThrow(_cursor, "en-US");
          final int _cursorIndexOfDe = CursorUtil.getColumnIndexOrThrow(_cursor, "de");
          final int _cursorIndexOfSw = CursorUtil.getColumnIndexOrThrow(_cursor, "sw");
          final int _cursorIndexOfZhCN = CursorUtil.getColumnIndexOrThrow(_cursor, "zh-CN");
          final int _cursorIndexOfDa = CursorUtil.getColumnIndexOrThrow(_cursor, "da");
          final int _cursorIndexOfCs = CursorUtil.getColumnIndexOrThrow(_cursor, "cs");
          final int _cursorIndexOfEnAU = CursorUtil.getColumnIndexOrThrow(_cursor, "en-AU");
          final int _cursorIndexOfZhTW = CursorUtil.getColumnIndexOrThrow(_cursor, "zh-TW");
          final int _cursorIndexOfArSA = CursorUtil.getColumnIndexOrThrow(_cursor, "ar-SA");
          final int _cursorIndexOfFrCA = CursorUtil.getColumnIndexOrThrow(_cursor, "fr-CA");
          final int _cursorIndexOfEsUS = CursorUtil.getColumnIndexOrThrow(_cursor, "es-US");
          final int _cursorIndexOfFrFR = CursorUtil.getColumnIndexOrThrow(_cursor, "fr-FR");
          final int _cursorIndexOfEnUK = CursorUtil.getColumnIndexOrThrow(_cursor, "en-UK");
          final int _cursorIndexOfEsMX = CursorUtil.getColumnIndexOrThrow(_cursor, "es-MX");
          final int _cursorIndexOfEsES = CursorUtil.getColumnIndexOrThrow(_cursor, "es-ES");
          final int _cursorIndexOfHu = CursorUtil.getColumnIndexOrThrow(_cursor, "hu");
          final int _cursorIndexOfUk = CursorUtil.getColumnIndexOrThrow(_cursor, "uk");
          final int _cursorIndexOfArEG = CursorUtil.getColumnIndexOrThrow(_cursor, "ar-EG");
          final int _cursorIndexOfZhHK = CursorUtil.getColumnIndexOrThrow(_cursor, "zh-HK");
          final int _cursorIndexOfPtPT = CursorUtil.getColumnIndexOrThrow(_cursor, "pt-PT");
          final int _cursorIndexOfTr = CursorUtil.getColumnIndexOrThrow(_cursor, "tr");
          final int _cursorIndexOfJa = CursorUtil.getColumnIndexOrThrow(_cursor, "ja");
          final int _cursorIndexOfFi = CursorUtil.getColumnIndexOrThrow(_cursor, "fi");
          final int _cursorIndexOfSk = CursorUtil.getColumnIndexOrThrow(_cursor, "sk");
          final int _cursorIndexOfIw = CursorUtil.getColumnIndexOrThrow(_cursor, "iw");
          final int _cursorIndexOfArAE = CursorUtil.getColumnIndexOrThrow(_cursor, "ar-AE");
          final int _cursorIndexOfPtBR = CursorUtil.getColumnIndexOrThrow(_cursor, "pt-BR");
          final int _cursorIndexOfMs = CursorUtil.getColumnIndexOrThrow(_cursor, "ms");
          final int _cursorIndexOfHr = CursorUtil.getColumnIndexOrThrow(_cursor, "hr");
          final int _cursorIndexOfVi = CursorUtil.getColumnIndexOrThrow(_cursor, "vi");
          final int _cursorIndexOfCa = CursorUtil.getColumnIndexOrThrow(_cursor, "ca");
          final int _cursorIndexOfTh = CursorUtil.getColumnIndexOrThrow(_cursor, "th");
          final int _cursorIndexOfPl = CursorUtil.getColumnIndexOrThrow(_cursor, "pl");
          final int _cursorIndexOfSv = CursorUtil.getColumnIndexOrThrow(_cursor, "sv");
          // This id column sits among the text columns of the sections table and is read with
          // getString into _tmpId_ID. It is separate from the integer id of Conversation.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRo = CursorUtil.getColumnIndexOrThrow(_cursor, "ro");
          final int _cursorIndexOfNl = CursorUtil.getColumnIndexOrThrow(_cursor, "nl");
          final int _cursorIndexOfKo = CursorUtil.getColumnIndexOrThrow(_cursor, "ko");
          final int _cursorIndexOfEl = CursorUtil.getColumnIndexOrThrow(_cursor, "el");
          final int _cursorIndexOfIt = CursorUtil.getColumnIndexOrThrow(_cursor, "it");
          final int _cursorIndexOfNo = CursorUtil.getColumnIndexOrThrow(_cursor, "no");
          final int _cursorIndexOfHi = CursorUtil.getColumnIndexOrThrow(_cursor, "hi");
          final int _cursorIndexOfRu = CursorUtil.getColumnIndexOrThrow(_cursor, "ru");
          final List<sections> _result = new ArrayList<sections>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final sections _item;
            final int _tmpSectionId;
            _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
            final int _tmpCategoryId;
            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            final String _tmpEn_us;
            if (_cursor.isNull(_cursorIndexOfEnUS)) {
              _tmpEn_us = null;
            } else {
              _tmpEn_us = _cursor.getString(_cursorIndexOfEnUS);
            }
            final String _tmpDe;
            if (_cursor.isNull(_cursorIndexOfDe)) {
              _tmpDe = null;
            } else {
              _tmpDe = _cursor.getString(_cursorIndexOfDe);
            }
            final String _tmpSw;
            if (_cursor.isNull(_cursorIndexOfSw)) {
              _tmpSw = null;
            } else {
              _tmpSw = _cursor.getString(_cursorIndexOfSw);
            }
            final String _tmpZh_cn;
            if (_cursor.isNull(_cursorIndexOfZhCN)) {
              _tmpZh_cn = null;
            } else {
              _tmpZh_cn = _cursor.getString(_cursorIndexOfZhCN);
            }
            final String _tmpDa;
            if (_cursor.isNull(_cursorIndexOfDa)) {
              _tmpDa = null;
            } else {
              _tmpDa = _cursor.getString(_cursorIndexOfDa);
            }
            final String _tmpCs;
            if (_cursor.isNull(_cursorIndexOfCs)) {
              _tmpCs = null;
            } else {
              _tmpCs = _cursor.getString(_cursorIndexOfCs);
            }
            final String _tmpEn_au;
            if (_cursor.isNull(_cursorIndexOfEnAU)) {
              _tmpEn_au = null;
            } else {
              _tmpEn_au = _cursor.getString(_cursorIndexOfEnAU);
            }
            final String _tmpZh_tw;
            if (_cursor.isNull(_cursorIndexOfZhTW)) {
              _tmpZh_tw = null;
            } else {
              _tmpZh_tw = _cursor.getString(_cursorIndexOfZhTW);
            }
            final String _tmpAr_sa;
            if (_cursor.isNull(_cursorIndexOfArSA)) {
              _tmpAr_sa = null;
            } else {
              _tmpAr_sa = _cursor.getString(_cursorIndexOfArSA);
            }
            final String _tmpFr_ca;
            if (_cursor.isNull(_cursorIndexOfFrCA)) {
              _tmpFr_ca = null;
            } else {
              _tmpFr_ca = _cursor.getString(_cursorIndexOfFrCA);
            }
            final String _tmpEs_us;
            if (_cursor.isNull(_cursorIndexOfEsUS)) {
              _tmpEs_us = null;
            } else {
              _tmpEs_us = _cursor.getString(_cursorIndexOfEsUS);
            }
            final String _tmpFr_fr;
            if (_cursor.isNull(_cursorIndexOfFrFR)) {
              _tmpFr_fr = null;
            } else {
              _tmpFr_fr = _cursor.getString(_cursorIndexOfFrFR);
            }
            final String _tmpEn_uk;
            if (_cursor.isNull(_cursorIndexOfEnUK)) {
              _tmpEn_uk = null;
            } else {
              _tmpEn_uk = _cursor.getString(_cursorIndexOfEnUK);
            }
            final String _tmpEs_mx;
            if (_cursor.isNull(_cursorIndexOfEsMX)) {
              _tmpEs_mx = null;
            } else {
              _tmpEs_mx = _cursor.getString(_cursorIndexOfEsMX);
            }
            final String _tmpEs_es;
            if (_cursor.isNull(_cursorIndexOfEsES)) {
              _tmpEs_es = null;
            } else {
              _tmpEs_es = _cursor.getString(_cursorIndexOfEsES);
            }
            final String _tmpHu;
            if (_cursor.isNull(_cursorIndexOfHu)) {
              _tmpHu = null;
            } else {
              _tmpHu = _cursor.getString(_cursorIndexOfHu);
            }
            final String _tmpUk;
            if (_cursor.isNull(_cursorIndexOfUk)) {
              _tmpUk = null;
            } else {
              _tmpUk = _cursor.getString(_cursorIndexOfUk);
            }
            final String _tmpAr_eg;
            if (_cursor.isNull(_cursorIndexOfArEG)) {
              _tmpAr_eg = null;
            } else {
              _tmpAr_eg = _cursor.getString(_cursorIndexOfArEG);
            }
            final String _tmpZh_hk;
            if (_cursor.isNull(_cursorIndexOfZhHK)) {
              _tmpZh_hk = null;
            } else {
              _tmpZh_hk = _cursor.getString(_cursorIndexOfZhHK);
            }
            final String _tmpPt_pt;
            if (_cursor.isNull(_cursorIndexOfPtPT)) {
              _tmpPt_pt = null;
            } else {
              _tmpPt_pt = _cursor.getString(_cursorIndexOfPtPT);
            }
            final String _tmpTr;
            if (_cursor.isNull(_cursorIndexOfTr)) {
              _tmpTr = null;
            } else {
              _tmpTr = _cursor.getString(_cursorIndexOfTr);
            }
            final String _tmpJa;
            if (_cursor.isNull(_cursorIndexOfJa)) {
              _tmpJa = null;
            } else {
              _tmpJa = _cursor.getString(_cursorIndexOfJa);
            }
            final String _tmpFi;
            if (_cursor.isNull(_cursorIndexOfFi)) {
              _tmpFi = null;
            } else {
              _tmpFi = _cursor.getString(_cursorIndexOfFi);
            }
            final String _tmpSk;
            if (_cursor.isNull(_cursorIndexOfSk)) {
              _tmpSk = null;
            } else {
              _tmpSk = _cursor.getString(_cursorIndexOfSk);
            }
            final String _tmpIw;
            if (_cursor.isNull(_cursorIndexOfIw)) {
              _tmpIw = null;
            } else {
              _tmpIw = _cursor.getString(_cursorIndexOfIw);
            }
            final String _tmpAr_ae;
            if (_cursor.isNull(_cursorIndexOfArAE)) {
              _tmpAr_ae = null;
            } else {
              _tmpAr_ae = _cursor.getString(_cursorIndexOfArAE);
            }
            final String _tmpPt_br;
            if (_cursor.isNull(_cursorIndexOfPtBR)) {
              _tmpPt_br = null;
            } else {
              _tmpPt_br = _cursor.getString(_cursorIndexOfPtBR);
            }
            final String _tmpMs;
            if (_cursor.isNull(_cursorIndexOfMs)) {
              _tmpMs = null;
            } else {
              _tmpMs = _cursor.getString(_cursorIndexOfMs);
            }
            final String _tmpHr;
            if (_cursor.isNull(_cursorIndexOfHr)) {
              _tmpHr = null;
            } else {
              _tmpHr = _cursor.getString(_cursorIndexOfHr);
            }
            final String _tmpVi;
            if (_cursor.isNull(_cursorIndexOfVi)) {
              _tmpVi = null;
            } else {
              _tmpVi = _cursor.getString(_cursorIndexOfVi);
            }
            final String _tmpCa;
            if (_cursor.isNull(_cursorIndexOfCa)) {
              _tmpCa = null;
            } else {
              _tmpCa = _cursor.getString(_cursorIndexOfCa);
            }
            final String _tmpTh;
            if (_cursor.isNull(_cursorIndexOfTh)) {
              _tmpTh = null;
            } else {
              _tmpTh = _cursor.getString(_cursorIndexOfTh);
            }
            final String _tmpPl;
            if (_cursor.isNull(_cursorIndexOfPl)) {
              _tmpPl = null;
            } else {
              _tmpPl = _cursor.getString(_cursorIndexOfPl);
            }
            final String _tmpSv;
            if (_cursor.isNull(_cursorIndexOfSv)) {
              _tmpSv = null;
            } else {
              _tmpSv = _cursor.getString(_cursorIndexOfSv);
            }
            // A NULL in any language column maps to a null field, so callers must expect missing
            // phrases per column.
            final String _tmpId_ID;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId_ID = null;
            } else {
              _tmpId_ID = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpRo;
            if (_cursor.isNull(_cursorIndexOfRo)) {
              _tmpRo = null;
            } else {
              _tmpRo = _cursor.getString(_cursorIndexOfRo);
            }
            final String _tmpNl;
            if (_cursor.isNull(_cursorIndexOfNl)) {
              _tmpNl = null;
            } else {
              _tmpNl = _cursor.getString(_cursorIndexOfNl);
            }
            final String _tmpKo;
            if (_cursor.isNull(_cursorIndexOfKo)) {
              _tmpKo = null;
            } else {
              _tmpKo = _cursor.getString(_cursorIndexOfKo);
            }
            final String _tmpEl;
            if (_cursor.isNull(_cursorIndexOfEl)) {
              _tmpEl = null;
            } else {
              _tmpEl = _cursor.getString(_cursorIndexOfEl);
            }
            final String _tmpIt;
            if (_cursor.isNull(_cursorIndexOfIt)) {
              _tmpIt = null;
            } else {
              _tmpIt = _cursor.getString(_cursorIndexOfIt);
            }
            final String _tmpNo;
            if (_cursor.isNull(_cursorIndexOfNo)) {
              _tmpNo = null;
            } else {
              _tmpNo = _cursor.getString(_cursorIndexOfNo);
            }
            final String _tmpHi;
            if (_cursor.isNull(_cursorIndexOfHi)) {
              _tmpHi = null;
            } else {
              _tmpHi = _cursor.getString(_cursorIndexOfHi);
            }
            final String _tmpRu;
            if (_cursor.isNull(_cursorIndexOfRu)) {
              _tmpRu = null;
            } else {
              _tmpRu = _cursor.getString(_cursorIndexOfRu);
            }
            // Purely positional: the sections constructor must take these values in exactly this
            // order. Moving one String column would compile, yet place text in the wrong field.
            _item = new sections(_tmpSectionId,_tmpCategoryId,_tmpPriority,_tmpEn_us,_tmpDe,_tmpSw,_tmpZh_cn,_tmpDa,_tmpCs,_tmpEn_au,_tmpZh_tw,_tmpAr_sa,_tmpFr_ca,_tmpEs_us,_tmpFr_fr,_tmpEn_uk,_tmpEs_mx,_tmpEs_es,_tmpHu,_tmpUk,_tmpAr_eg,_tmpZh_hk,_tmpPt_pt,_tmpTr,_tmpJa,_tmpFi,_tmpSk,_tmpIw,_tmpAr_ae,_tmpPt_br,_tmpMs,_tmpHr,_tmpVi,_tmpCa,_tmpTh,_tmpPl,_tmpSv,_tmpId_ID,_tmpRo,_tmpNl,_tmpKo,_tmpEl,_tmpIt,_tmpNo,_tmpHi,_tmpRu);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Each row yields one supported_dialects holding its nullable dialect text. The list refreshes
  // when supported_dialects changes.
  @Override
  public LiveData<List<supported_dialects>> getAllSupportedLanguages() {
    final String _sql = "SELECT * FROM supported_dialects";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"supported_dialects"}, false, new Callable<List<supported_dialects>>() {
      @Override
      public List<supported_dialects> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Only the dialect column is mapped, so any other columns in the table are ignored.
          final int _cursorIndexOfDialect = CursorUtil.getColumnIndexOrThrow(_cursor, "dialect");
          final List<supported_dialects> _result = new ArrayList<supported_dialects>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final supported_dialects _item;
            final String _tmpDialect;
            if (_cursor.isNull(_cursorIndexOfDialect)) {
              _tmpDialect = null;
            } else {
              _tmpDialect = _cursor.getString(_cursorIndexOfDialect);
            }
            _item = new supported_dialects(_tmpDialect);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Finds a history row that matches all four strings exactly. The result is null when there is no
  // match. With LIMIT 1, duplicate rows return just one of them, and which one is not specified.
  @Override
  public Object getHistoryByContent(final String input, final String output,
      final String inputLang, final String outputLang,
      final Continuation<? super MyTranslatorHistory> continuation) {
    // Comparisons use =, so matching is exact. A row whose stored value is NULL never equals
    // anything, NULL included.
    final String _sql = "SELECT * FROM HistoryTable WHERE inputString = ? AND outputString = ? AND inputLanguageCode = ? AND outputLanguageCode = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // Null arguments bind as SQL NULL. Because column = NULL is never true, passing null for any
    // of the four returns null.
    if (input == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, input);
    }
    _argIndex = 2;
    if (output == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, output);
    }
    _argIndex = 3;
    if (inputLang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, inputLang);
    }
    _argIndex = 4;
    if (outputLang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, outputLang);
    }
    // A fresh signal is made for each call and passed to CoroutinesRoom.execute along with the
    // Callable.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read runs without a transaction, on the query executor instead of the
    // transaction executor.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MyTranslatorHistory>() {
      @Override
      public MyTranslatorHistory call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "historyId");
          final int _cursorIndexOfInputString = CursorUtil.getColumnIndexOrThrow(_cursor, "inputString");
          final int _cursorIndexOfOutputString = CursorUtil.getColumnIndexOrThrow(_cursor, "outputString");
          final int _cursorIndexOfInputLanguageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "inputLanguageCode");
          final int _cursorIndexOfOutputLanguageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "outputLanguageCode");
          final int _cursorIndexOfIsFav = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
          final MyTranslatorHistory _result;
          // moveToFirst returns false when no row matched, and the continuation then resumes with
          // null.
          if (_cursor.moveToFirst()) {
            final int _tmpHistoryId;
            _tmpHistoryId = _cursor.getInt(_cursorIndexOfHistoryId);
            final String _tmpInputString;
            if (_cursor.isNull(_cursorIndexOfInputString)) {
              _tmpInputString = null;
            } else {
              _tmpInputString = _cursor.getString(_cursorIndexOfInputString);
            }
            final String _tmpOutputString;
            if (_cursor.isNull(_cursorIndexOfOutputString)) {
              _tmpOutputString = null;
            } else {
              _tmpOutputString = _cursor.getString(_cursorIndexOfOutputString);
            }
            final String _tmpInputLanguageCode;
            if (_cursor.isNull(_cursorIndexOfInputLanguageCode)) {
              _tmpInputLanguageCode = null;
            } else {
              _tmpInputLanguageCode = _cursor.getString(_cursorIndexOfInputLanguageCode);
            }
            final String _tmpOutputLanguageCode;
            if (_cursor.isNull(_cursorIndexOfOutputLanguageCode)) {
              _tmpOutputLanguageCode = null;
            } else {
              _tmpOutputLanguageCode = _cursor.getString(_cursorIndexOfOutputLanguageCode);
            }
            final boolean _tmpIsFav;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFav);
            _tmpIsFav = _tmp != 0;
            _result = new MyTranslatorHistory(_tmpHistoryId,_tmpInputString,_tmpOutputString,_tmpInputLanguageCode,_tmpOutputLanguageCode,_tmpIsFav);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // This query runs once, so the statement is released straight after the read. That is
          // unlike the LiveData queries, which keep theirs until finalize.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Suspending lookup by key. It returns the matching row or null, and releases its statement on
  // every path.
  @Override
  public Object getHistoryById(final int id,
      final Continuation<? super MyTranslatorHistory> continuation) {
    final String _sql = "SELECT * FROM HistoryTable WHERE historyId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened to long for binding. No other conversion takes place.
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MyTranslatorHistory>() {
      @Override
      public MyTranslatorHistory call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "historyId");
          final int _cursorIndexOfInputString = CursorUtil.getColumnIndexOrThrow(_cursor, "inputString");
          final int _cursorIndexOfOutputString = CursorUtil.getColumnIndexOrThrow(_cursor, "outputString");
          final int _cursorIndexOfInputLanguageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "inputLanguageCode");
          final int _cursorIndexOfOutputLanguageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "outputLanguageCode");
          final int _cursorIndexOfIsFav = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
          final MyTranslatorHistory _result;
          if (_cursor.moveToFirst()) {
            final int _tmpHistoryId;
            _tmpHistoryId = _cursor.getInt(_cursorIndexOfHistoryId);
            final String _tmpInputString;
            if (_cursor.isNull(_cursorIndexOfInputString)) {
              _tmpInputString = null;
            } else {
              _tmpInputString = _cursor.getString(_cursorIndexOfInputString);
            }
            final String _tmpOutputString;
            if (_cursor.isNull(_cursorIndexOfOutputString)) {
              _tmpOutputString = null;
            } else {
              _tmpOutputString = _cursor.getString(_cursorIndexOfOutputString);
            }
            final String _tmpInputLanguageCode;
            if (_cursor.isNull(_cursorIndexOfInputLanguageCode)) {
              _tmpInputLanguageCode = null;
            } else {
              _tmpInputLanguageCode = _cursor.getString(_cursorIndexOfInputLanguageCode);
            }
            final String _tmpOutputLanguageCode;
            if (_cursor.isNull(_cursorIndexOfOutputLanguageCode)) {
              _tmpOutputLanguageCode = null;
            } else {
              _tmpOutputLanguageCode = _cursor.getString(_cursorIndexOfOutputLanguageCode);
            }
            final boolean _tmpIsFav;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFav);
            _tmpIsFav = _tmp != 0;
            _result = new MyTranslatorHistory(_tmpHistoryId,_tmpInputString,_tmpOutputString,_tmpInputLanguageCode,_tmpOutputLanguageCode,_tmpIsFav);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Runs on the caller's thread, unlike getHistoryById. It returns every row whose historyId
  // equals id as a list, which is empty when nothing matches.
  @Override
  public List<MyTranslatorHistory> getItemById(final int id) {
    final String _sql = "SELECT * FROM historytable WHERE historyId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Room throws here if this blocking call is made inside a suspending transaction, instead of
    // letting it run outside that transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "historyId");
      final int _cursorIndexOfInputString = CursorUtil.getColumnIndexOrThrow(_cursor, "inputString");
      final int _cursorIndexOfOutputString = CursorUtil.getColumnIndexOrThrow(_cursor, "outputString");
      final int _cursorIndexOfInputLanguageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "inputLanguageCode");
      final int _cursorIndexOfOutputLanguageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "outputLanguageCode");
      final int _cursorIndexOfIsFav = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
      // The list size equals the number of matching rows. A key with no match yields size 0, not
      // null.
      final List<MyTranslatorHistory> _result = new ArrayList<MyTranslatorHistory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MyTranslatorHistory _item;
        final int _tmpHistoryId;
        _tmpHistoryId = _cursor.getInt(_cursorIndexOfHistoryId);
        final String _tmpInputString;
        if (_cursor.isNull(_cursorIndexOfInputString)) {
          _tmpInputString = null;
        } else {
          _tmpInputString = _cursor.getString(_cursorIndexOfInputString);
        }
        final String _tmpOutputString;
        if (_cursor.isNull(_cursorIndexOfOutputString)) {
          _tmpOutputString = null;
        } else {
          _tmpOutputString = _cursor.getString(_cursorIndexOfOutputString);
        }
        final String _tmpInputLanguageCode;
        if (_cursor.isNull(_cursorIndexOfInputLanguageCode)) {
          _tmpInputLanguageCode = null;
        } else {
          _tmpInputLanguageCode = _cursor.getString(_cursorIndexOfInputLanguageCode);
        }
        final String _tmpOutputLanguageCode;
        if (_cursor.isNull(_cursorIndexOfOutputLanguageCode)) {
          _tmpOutputLanguageCode = null;
        } else {
          _tmpOutputLanguageCode = _cursor.getString(_cursorIndexOfOutputLanguageCode);
        }
        final boolean _tmpIsFav;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFav);
        _tmpIsFav = _tmp != 0;
        _item = new MyTranslatorHistory(_tmpHistoryId,_tmpInputString,_tmpOutputString,_tmpInputLanguageCode,_tmpOutputLanguageCode,_tmpIsFav);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released together with the cursor in finally, so an exception during
      // mapping still returns it to the pool.
      _statement.release();
    }
  }

  // Blocking read of the row with the highest historyId. The list holds one element, or none when
  // the table is empty.
  @Override
  public List<MyTranslatorHistory> getLastRecord() {
    // ORDER BY historyId DESC LIMIT 1 picks the largest key, whatever the insertion order.
    final String _sql = "SELECT * FROM historytable ORDER BY historyId DESC LIMIT 1;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same guard as getItemById: it rejects the call when made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "historyId");
      final int _cursorIndexOfInputString = CursorUtil.getColumnIndexOrThrow(_cursor, "inputString");
      final int _cursorIndexOfOutputString = CursorUtil.getColumnIndexOrThrow(_cursor, "outputString");
      final int _cursorIndexOfInputLanguageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "inputLanguageCode");
      final int _cursorIndexOfOutputLanguageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "outputLanguageCode");
      final int _cursorIndexOfIsFav = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
      final List<MyTranslatorHistory> _result = new ArrayList<MyTranslatorHistory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MyTranslatorHistory _item;
        final int _tmpHistoryId;
        _tmpHistoryId = _cursor.getInt(_cursorIndexOfHistoryId);
        final String _tmpInputString;
        if (_cursor.isNull(_cursorIndexOfInputString)) {
          _tmpInputString = null;
        } else {
          _tmpInputString = _cursor.getString(_cursorIndexOfInputString);
        }
        final String _tmpOutputString;
        if (_cursor.isNull(_cursorIndexOfOutputString)) {
          _tmpOutputString = null;
        } else {
          _tmpOutputString = _cursor.getString(_cursorIndexOfOutputString);
        }
        final String _tmpInputLanguageCode;
        if (_cursor.isNull(_cursorIndexOfInputLanguageCode)) {
          _tmpInputLanguageCode = null;
        } else {
          _tmpInputLanguageCode = _cursor.getString(_cursorIndexOfInputLanguageCode);
        }
        final String _tmpOutputLanguageCode;
        if (_cursor.isNull(_cursorIndexOfOutputLanguageCode)) {
          _tmpOutputLanguageCode = null;
        } else {
          _tmpOutputLanguageCode = _cursor.getString(_cursorIndexOfOutputLanguageCode);
        }
        final boolean _tmpIsFav;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFav);
        _tmpIsFav = _tmp != 0;
        _item = new MyTranslatorHistory(_tmpHistoryId,_tmpInputString,_tmpOutputString,_tmpInputLanguageCode,_tmpOutputLanguageCode,_tmpIsFav);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Inserts one conversation in its own transaction. Because the adapter aborts on conflict, a
  // duplicate nonzero id surfaces as an exception to the suspending caller.
  @Override
  public Object insertConversation(final Conversation conversation,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // insert discards the new row id. Callers that need the key must read it back
          // separately.
          __insertionAdapterOfConversation.insert(conversation);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Inserts or replaces a history row and returns the rowid SQLite reports through the
  // continuation. For an entity with historyId 0, that is the id the database assigned.
  @Override
  public Object insertHistory(final MyTranslatorHistory history,
      final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId reports the rowid of the row just written. For an entity with
          // historyId 0 this is the id chosen by the database, and insertHistory's caller can keep
          // it.
          final Long _result = __insertionAdapterOfMyTranslatorHistory.insertAndReturnId(history);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Rewrites every column of the conversation matching the entity's id. Nothing changes if no row
  // has that id.
  @Override
  public Object updateConversation(final Conversation conversation,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The changed-row count from handle is discarded, so an update aimed at a deleted
          // conversation completes silently.
          __updateAdapterOfConversation.handle(conversation);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Suspending whole-row rewrite of one history row, matched by historyId. Favouriting can go
  // through here, and it refreshes the favourites LiveData.
  @Override
  public Object updateHistory(final MyTranslatorHistory history,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All six columns are rewritten, so the entity should carry the row's full current
          // content, not only the changed field.
          __updateAdapterOfMyTranslatorHistory.handle(history);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Blocking counterpart of updateHistory using the same adapter. It updates whichever row matches
  // item's historyId; nothing in it looks up the last row.
  @Override
  public void updateLastItem(final MyTranslatorHistory item) {
    // Checked before beginTransaction, so a misplaced call fails before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Zero matching rows is not an error. The count from handle is ignored, and the empty
      // transaction still commits.
      __updateAdapterOfMyTranslatorHistory.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}

/*
 * Loads rows from two tables of a Room database and exposes them as observable lists: every row of
 * categories, and the phrases rows that belong to one section. Each query method prepares its
 * statement once and hands a Callable to the database's invalidation tracker. The tracker wraps
 * the Callable in LiveData, runs it on the database's query executor, and runs it again whenever
 * the watched table is invalidated while the LiveData is active. Each run executes the query,
 * looks up every column index by name, turns each cursor row into a model object through a
 * positional constructor, and closes the cursor in a finally block. The bound statement is kept
 * for every rerun and is released only when the Callable is finalized, and the database handle
 * from the constructor is the only state the methods share.
 */
package com.example.inovativetranslator.Databaseses;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.example.inovativetranslator.models.categories;
import com.example.inovativetranslator.models.phrases;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Unchecked and deprecation warnings are silenced for the whole class, which covers the deprecated
 * finalize overrides in both query callables.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class phrasesCategoryDao_Impl implements phrasesCategoryDao {
  // Database handle used for both the invalidation tracker and query execution. It is set once in
  // the constructor and never reassigned, so every LiveData returned by this object reads from the
  // same database.
  private final RoomDatabase db;

  // The database passed here must own both the categories and phrases tables, because the
  // callables query them by name through it and fail at run time otherwise.
  public phrasesCategoryDao_Impl(@NonNull final RoomDatabase db) {
    this.db = db;
  }

  /**
   * Returns a list of {@link Class} objects of all type converters used in {@link phrasesCategoryDao}.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // An empty list suffices because every column read below maps straight to Integer, int or
    // String through plain Cursor getters, with no custom type conversion.
    return Collections.emptyList();
  }

  // Nothing is queried when this method returns; the query runs only once the LiveData is
  // observed, and again on each later change to the categories table. With no ORDER BY, SQLite
  // gives no guaranteed row order, so callers that need the priority column as an order must sort
  // the list themselves.
  @Override
  public LiveData<List<categories>> getAllCategories() {
    final String _sql = "SELECT * FROM categories";
    // Zero bind arguments, because the SQL has no placeholders. The statement comes from Room's
    // shared pool, so it has to go back through release, which happens in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only the categories table is watched, so writes to phrases never trigger a rerun here. The
    // false argument means each run is not wrapped in a database transaction.
    return db.getInvalidationTracker().createLiveData(new String[]{"categories"}, false, new Callable<List<categories>>() {
      @Override
      public List<categories> call() throws Exception {
        // The cursor is used directly rather than copied, and no cancellation signal is supplied,
        // so a long query can't be interrupted from here.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Each index lookup throws IllegalArgumentException if the named column is missing from
          // the result. A schema that drops or renames any of these columns therefore fails on
          // every run rather than producing partial objects. The indices are resolved once per
          // run, outside the row loop.
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "featured");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          // Hyphenated names such as en-US are looked up by their exact text, so the lookup string
          // must match the table's column name character for character.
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
          // The column named id is read later as a String like the columns around it; it is not
          // the row key, which is category_id.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRo = CursorUtil.getColumnIndexOrThrow(_cursor, "ro");
          final int _cursorIndexOfNl = CursorUtil.getColumnIndexOrThrow(_cursor, "nl");
          final int _cursorIndexOfKo = CursorUtil.getColumnIndexOrThrow(_cursor, "ko");
          final int _cursorIndexOfEl = CursorUtil.getColumnIndexOrThrow(_cursor, "el");
          final int _cursorIndexOfIt = CursorUtil.getColumnIndexOrThrow(_cursor, "it");
          final int _cursorIndexOfNo = CursorUtil.getColumnIndexOrThrow(_cursor, "no");
          final int _cursorIndexOfHi = CursorUtil.getColumnIndexOrThrow(_cursor, "hi");
          final int _cursorIndexOfRu = CursorUtil.getColumnIndexOrThrow(_cursor, "ru");
          // The list is presized to the cursor's row count. An empty table yields an empty list,
          // never null, so observers always receive a list.
          final List<categories> _result = new ArrayList<categories>(_cursor.getCount());
          // A fresh cursor sits before its first row, so the first moveToNext lands on row one and
          // the loop ends cleanly when no rows are left.
          while(_cursor.moveToNext()) {
            final categories _item;
            // category_id is boxed so that a SQL NULL stays null instead of becoming a number; a
            // row with a NULL key yields a categories object whose id is null.
            final Integer _tmpCategory_id;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategory_id = null;
            } else {
              _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategoryId);
            }
            // featured and priority are read into plain int with no isNull check, unlike the boxed
            // and String fields, so how a SQL NULL in these columns comes through depends on the
            // Cursor implementation.
            final int _tmpFeatured;
            _tmpFeatured = _cursor.getInt(_cursorIndexOfFeatured);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            // icon follows the nullable String pattern: NULL in the column becomes a null
            // reference, and any stored text is returned as is.
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            // Every language column from here on uses the same check: NULL stays null, so a
            // category with no text for a language carries a null for that language and callers
            // must handle it.
            final String _tmpEnUS;
            if (_cursor.isNull(_cursorIndexOfEnUS)) {
              _tmpEnUS = null;
            } else {
              _tmpEnUS = _cursor.getString(_cursorIndexOfEnUS);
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
            final String _tmpZhCN;
            if (_cursor.isNull(_cursorIndexOfZhCN)) {
              _tmpZhCN = null;
            } else {
              _tmpZhCN = _cursor.getString(_cursorIndexOfZhCN);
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
            final String _tmpEnAU;
            if (_cursor.isNull(_cursorIndexOfEnAU)) {
              _tmpEnAU = null;
            } else {
              _tmpEnAU = _cursor.getString(_cursorIndexOfEnAU);
            }
            final String _tmpZhTW;
            if (_cursor.isNull(_cursorIndexOfZhTW)) {
              _tmpZhTW = null;
            } else {
              _tmpZhTW = _cursor.getString(_cursorIndexOfZhTW);
            }
            // ar-SA is read the same way as the other String columns; its index came from the
            // matching lookup above, and the two must stay paired if either line is edited.
            final String _tmpArSA;
            if (_cursor.isNull(_cursorIndexOfArSA)) {
              _tmpArSA = null;
            } else {
              _tmpArSA = _cursor.getString(_cursorIndexOfArSA);
            }
            final String _tmpFrCA;
            if (_cursor.isNull(_cursorIndexOfFrCA)) {
              _tmpFrCA = null;
            } else {
              _tmpFrCA = _cursor.getString(_cursorIndexOfFrCA);
            }
            final String _tmpEsUS;
            if (_cursor.isNull(_cursorIndexOfEsUS)) {
              _tmpEsUS = null;
            } else {
              _tmpEsUS = _cursor.getString(_cursorIndexOfEsUS);
            }
            final String _tmpFrFR;
            if (_cursor.isNull(_cursorIndexOfFrFR)) {
              _tmpFrFR = null;
            } else {
              _tmpFrFR = _cursor.getString(_cursorIndexOfFrFR);
            }
            final String _tmpEnUK;
            if (_cursor.isNull(_cursorIndexOfEnUK)) {
              _tmpEnUK = null;
            } else {
              _tmpEnUK = _cursor.getString(_cursorIndexOfEnUK);
            }
            final String _tmpEsMX;
            if (_cursor.isNull(_cursorIndexOfEsMX)) {
              _tmpEsMX = null;
            } else {
              _tmpEsMX = _cursor.getString(_cursorIndexOfEsMX);
            }
            final String _tmpEsES;
            if (_cursor.isNull(_cursorIndexOfEsES)) {
              _tmpEsES = null;
            } else {
              _tmpEsES = _cursor.getString(_cursorIndexOfEsES);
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
            final String _tmpArEG;
            if (_cursor.isNull(_cursorIndexOfArEG)) {
              _tmpArEG = null;
            } else {
              _tmpArEG = _cursor.getString(_cursorIndexOfArEG);
            }
            final String _tmpZhHK;
            if (_cursor.isNull(_cursorIndexOfZhHK)) {
              _tmpZhHK = null;
            } else {
              _tmpZhHK = _cursor.getString(_cursorIndexOfZhHK);
            }
            final String _tmpPtPT;
            if (_cursor.isNull(_cursorIndexOfPtPT)) {
              _tmpPtPT = null;
            } else {
              _tmpPtPT = _cursor.getString(_cursorIndexOfPtPT);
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
            // Each _tmp variable here is final and assigned on exactly one branch, which lets the
            // compiler confirm every column is read once per row before the constructor call.
            final String _tmpIw;
            if (_cursor.isNull(_cursorIndexOfIw)) {
              _tmpIw = null;
            } else {
              _tmpIw = _cursor.getString(_cursorIndexOfIw);
            }
            final String _tmpArAE;
            if (_cursor.isNull(_cursorIndexOfArAE)) {
              _tmpArAE = null;
            } else {
              _tmpArAE = _cursor.getString(_cursorIndexOfArAE);
            }
            final String _tmpPtBR;
            if (_cursor.isNull(_cursorIndexOfPtBR)) {
              _tmpPtBR = null;
            } else {
              _tmpPtBR = _cursor.getString(_cursorIndexOfPtBR);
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
            // This reads the id column as text through getString, matching the String type used
            // for every language column.
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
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
            // The constructor is positional: category_id, featured, priority and icon come first,
            // then 43 String columns in the order they were looked up. Adding, removing or
            // reordering a column means changing the index lookup, the read block and this
            // argument list together, or values land in the wrong fields without any error.
            _item = new categories(_tmpCategory_id,_tmpFeatured,_tmpPriority,_tmpIcon,_tmpEnUS,_tmpDe,_tmpSw,_tmpZhCN,_tmpDa,_tmpCs,_tmpEnAU,_tmpZhTW,_tmpArSA,_tmpFrCA,_tmpEsUS,_tmpFrFR,_tmpEnUK,_tmpEsMX,_tmpEsES,_tmpHu,_tmpUk,_tmpArEG,_tmpZhHK,_tmpPtPT,_tmpTr,_tmpJa,_tmpFi,_tmpSk,_tmpIw,_tmpArAE,_tmpPtBR,_tmpMs,_tmpHr,_tmpVi,_tmpCa,_tmpTh,_tmpPl,_tmpSv,_tmpId,_tmpRo,_tmpNl,_tmpKo,_tmpEl,_tmpIt,_tmpNo,_tmpHi,_tmpRu);
            // Rows are appended in cursor order, so the list mirrors whatever order SQLite
            // returned.
            _result.add(_item);
          }
          // Each run builds and returns a new list; a previously delivered list is not updated in
          // place when the table changes.
          return _result;
        } finally {
          // Closing in finally releases the cursor even when a column lookup throws, so a schema
          // mismatch does not leave the cursor open across reruns.
          _cursor.close();
        }
      }

      // The statement can't be released after one call, because the tracker may run this Callable
      // many times; it goes back to the pool only when the Callable itself is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Returns phrases rows, not categories rows, whose section_id equals the argument. As with the
  // other method, the query runs only while the LiveData is observed.
  @Override
  public LiveData<List<phrases>> getCatories(final int section) {
    final String _sql = "SELECT * FROM phrases WHERE section_id = ?";
    // One bind slot for the single placeholder in the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite bind positions start at 1, not 0.
    int _argIndex = 1;
    // The section value is bound once, here, and reused by every rerun. For example,
    // getCatories(3) always lists phrases with section_id 3, and returns an empty list when none
    // match; observing another section needs another call and a new LiveData.
    _statement.bindLong(_argIndex, section);
    // Only the phrases table is watched, so edits to categories never refresh this list, even when
    // category data relates to a section.
    return db.getInvalidationTracker().createLiveData(new String[]{"phrases"}, false, new Callable<List<phrases>>() {
      @Override
      public List<phrases> call() throws Exception {
        // Each run queries with the argument bound at creation, since the statement is not rebound
        // inside the Callable.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Lookups run in the same order as the constructor arguments further down, and any
          // missing column throws before a single row is read.
          final int _cursorIndexOfPhraseId = CursorUtil.getColumnIndexOrThrow(_cursor, "phrase_id");
          // Rows whose section_id is NULL never reach the cursor, because NULL = ? is not true in
          // SQL, so every returned row has a real section_id.
          final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "section_id");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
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
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRo = CursorUtil.getColumnIndexOrThrow(_cursor, "ro");
          final int _cursorIndexOfNl = CursorUtil.getColumnIndexOrThrow(_cursor, "nl");
          final int _cursorIndexOfKo = CursorUtil.getColumnIndexOrThrow(_cursor, "ko");
          final int _cursorIndexOfEl = CursorUtil.getColumnIndexOrThrow(_cursor, "el");
          final int _cursorIndexOfIt = CursorUtil.getColumnIndexOrThrow(_cursor, "it");
          final int _cursorIndexOfNo = CursorUtil.getColumnIndexOrThrow(_cursor, "no");
          final int _cursorIndexOfHi = CursorUtil.getColumnIndexOrThrow(_cursor, "hi");
          final int _cursorIndexOfRu = CursorUtil.getColumnIndexOrThrow(_cursor, "ru");
          // Presized to the number of matching rows; an unknown section yields an empty list.
          final List<phrases> _result = new ArrayList<phrases>(_cursor.getCount());
          // The loop visits each matching row once, from the first row through the last.
          while(_cursor.moveToNext()) {
            final phrases _item;
            // phrase_id is boxed, so a NULL key comes through as null rather than as a number.
            final Integer _tmpPhrase_id;
            if (_cursor.isNull(_cursorIndexOfPhraseId)) {
              _tmpPhrase_id = null;
            } else {
              _tmpPhrase_id = _cursor.getInt(_cursorIndexOfPhraseId);
            }
            // section_id needs no null check in practice here, since the WHERE clause already
            // excludes NULL rows; for a call with section 3, this is always 3.
            final int _tmpSection_id;
            _tmpSection_id = _cursor.getInt(_cursorIndexOfSectionId);
            // priority is read into plain int with no isNull check, the same way as in the
            // categories query.
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            // The language columns repeat the nullable String pattern used for categories, in the
            // same order, so the two read sequences can be kept in step when a language column is
            // added.
            final String _tmpEnUS;
            if (_cursor.isNull(_cursorIndexOfEnUS)) {
              _tmpEnUS = null;
            } else {
              _tmpEnUS = _cursor.getString(_cursorIndexOfEnUS);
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
            final String _tmpZhCN;
            if (_cursor.isNull(_cursorIndexOfZhCN)) {
              _tmpZhCN = null;
            } else {
              _tmpZhCN = _cursor.getString(_cursorIndexOfZhCN);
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
            final String _tmpEnAU;
            if (_cursor.isNull(_cursorIndexOfEnAU)) {
              _tmpEnAU = null;
            } else {
              _tmpEnAU = _cursor.getString(_cursorIndexOfEnAU);
            }
            final String _tmpZhTW;
            if (_cursor.isNull(_cursorIndexOfZhTW)) {
              _tmpZhTW = null;
            } else {
              _tmpZhTW = _cursor.getString(_cursorIndexOfZhTW);
            }
            final String _tmpArSA;
            if (_cursor.isNull(_cursorIndexOfArSA)) {
              _tmpArSA = null;
            } else {
              _tmpArSA = _cursor.getString(_cursorIndexOfArSA);
            }
            final String _tmpFrCA;
            if (_cursor.isNull(_cursorIndexOfFrCA)) {
              _tmpFrCA = null;
            } else {
              _tmpFrCA = _cursor.getString(_cursorIndexOfFrCA);
            }
            final String _tmpEsUS;
            if (_cursor.isNull(_cursorIndexOfEsUS)) {
              _tmpEsUS = null;
            } else {
              _tmpEsUS = _cursor.getString(_cursorIndexOfEsUS);
            }
            final String _tmpFrFR;
            if (_cursor.isNull(_cursorIndexOfFrFR)) {
              _tmpFrFR = null;
            } else {
              _tmpFrFR = _cursor.getString(_cursorIndexOfFrFR);
            }
            final String _tmpEnUK;
            if (_cursor.isNull(_cursorIndexOfEnUK)) {
              _tmpEnUK = null;
            } else {
              _tmpEnUK = _cursor.getString(_cursorIndexOfEnUK);
            }
            final String _tmpEsMX;
            if (_cursor.isNull(_cursorIndexOfEsMX)) {
              _tmpEsMX = null;
            } else {
              _tmpEsMX = _cursor.getString(_cursorIndexOfEsMX);
            }
            final String _tmpEsES;
            if (_cursor.isNull(_cursorIndexOfEsES)) {
              _tmpEsES = null;
            } else {
              _tmpEsES = _cursor.getString(_cursorIndexOfEsES);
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
            final String _tmpArEG;
            if (_cursor.isNull(_cursorIndexOfArEG)) {
              _tmpArEG = null;
            } else {
              _tmpArEG = _cursor.getString(_cursorIndexOfArEG);
            }
            final String _tmpZhHK;
            if (_cursor.isNull(_cursorIndexOfZhHK)) {
              _tmpZhHK = null;
            } else {
              _tmpZhHK = _cursor.getString(_cursorIndexOfZhHK);
            }
            final String _tmpPtPT;
            if (_cursor.isNull(_cursorIndexOfPtPT)) {
              _tmpPtPT = null;
            } else {
              _tmpPtPT = _cursor.getString(_cursorIndexOfPtPT);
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
            // iw is handled exactly like its neighbours: a NULL becomes null and any stored text
            // passes through unchanged.
            final String _tmpIw;
            if (_cursor.isNull(_cursorIndexOfIw)) {
              _tmpIw = null;
            } else {
              _tmpIw = _cursor.getString(_cursorIndexOfIw);
            }
            final String _tmpArAE;
            if (_cursor.isNull(_cursorIndexOfArAE)) {
              _tmpArAE = null;
            } else {
              _tmpArAE = _cursor.getString(_cursorIndexOfArAE);
            }
            final String _tmpPtBR;
            if (_cursor.isNull(_cursorIndexOfPtBR)) {
              _tmpPtBR = null;
            } else {
              _tmpPtBR = _cursor.getString(_cursorIndexOfPtBR);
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
            // This id column is text and distinct from phrase_id, the row key read as a boxed
            // Integer.
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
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
            // Positional constructor: phrase_id, section_id and priority, then the same 43 String
            // columns as in categories. Changing a column means editing the lookup, the read block
            // and this call together.
            _item = new phrases(_tmpPhrase_id,_tmpSection_id,_tmpPriority,_tmpEnUS,_tmpDe,_tmpSw,_tmpZhCN,_tmpDa,_tmpCs,_tmpEnAU,_tmpZhTW,_tmpArSA,_tmpFrCA,_tmpEsUS,_tmpFrFR,_tmpEnUK,_tmpEsMX,_tmpEsES,_tmpHu,_tmpUk,_tmpArEG,_tmpZhHK,_tmpPtPT,_tmpTr,_tmpJa,_tmpFi,_tmpSk,_tmpIw,_tmpArAE,_tmpPtBR,_tmpMs,_tmpHr,_tmpVi,_tmpCa,_tmpTh,_tmpPl,_tmpSv,_tmpId,_tmpRo,_tmpNl,_tmpKo,_tmpEl,_tmpIt,_tmpNo,_tmpHi,_tmpRu);
            _result.add(_item);
          }
          // A new list per run; earlier lists handed to observers are left as they were.
          return _result;
        } finally {
          // The cursor is closed on both the normal path and any exception, before the LiveData
          // delivers the result.
          _cursor.close();
        }
      }

      // Releasing the statement here rather than after each call keeps the bound section value
      // available to every rerun for as long as the Callable exists.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}

/*
 * Builds and manages the SQLite schema behind PhrasesDbInstance: six tables holding categories,
 * sections and phrases (each with one text column per language code), translation history,
 * conversation entries and a single-column dialect list. createOpenHelper hands a RoomOpenHelper
 * delegate to the configured open-helper factory, and that helper decides whether to create, drop,
 * migrate or just validate the tables when the file is opened. onOpen turns on foreign-key
 * enforcement and starts the invalidation tracker, whose table list from createInvalidationTracker
 * names the same six tables. The two DAO getters lazily build one shared instance each, and
 * clearAllTables empties every table in one transaction before compacting the file.
 */
package com.example.inovativetranslator.Databaseses;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database for PhrasesDbInstance; the superclass supplies mCallbacks, mDatabase, the
 * transaction helpers and getOpenHelper that the methods below rely on.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PhrasesDbInstance_Impl extends PhrasesDbInstance {
  // Cached DAO, created on first call to getPharasesDoa; volatile so a thread that sees a non-null
  // value also sees a fully constructed object.
  private volatile pharaseBookDoa _pharaseBookDoa;

  // Cached DAO for getPhrasesCategoryDao, published under the same volatile double-checked pattern
  // as the field above.
  private volatile phrasesCategoryDao _phrasesCategoryDao;

  // Assembles the open helper from the configuration passed in: the delegate below holds all
  // schema work, and the factory in configuration decides which SQLite implementation actually
  // opens the file.
  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
    // Delegate(1) declares schema version 1; the helper compares it with the version stored in the
    // file to choose between creating, migrating or only validating the tables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // Runs only when the database file is new, before onCreate; IF NOT EXISTS keeps each
      // statement harmless if a table is already there.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // categories has 47 columns: id, featured flag, priority (default 100), optional icon and
        // 43 NOT NULL language columns with no default, so every insert must supply all 43 names.
        // category_id is INTEGER PRIMARY KEY without NOT NULL, which validation mirrors with
        // notNull false.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`category_id` INTEGER PRIMARY KEY AUTOINCREMENT, `featured` INTEGER NOT NULL, `priority` INTEGER NOT NULL DEFAULT 100, `icon` TEXT, `en-US` TEXT NOT NULL, `de` TEXT NOT NULL, `sw` TEXT NOT NULL, `zh-CN` TEXT NOT NULL, `da` TEXT NOT NULL, `cs` TEXT NOT NULL, `en-AU` TEXT NOT NULL, `zh-TW` TEXT NOT NULL, `ar-SA` TEXT NOT NULL, `fr-CA` TEXT NOT NULL, `es-US` TEXT NOT NULL, `fr-FR` TEXT NOT NULL, `en-UK` TEXT NOT NULL, `es-MX` TEXT NOT NULL, `es-ES` TEXT NOT NULL, `hu` TEXT NOT NULL, `uk` TEXT NOT NULL, `ar-EG` TEXT NOT NULL, `zh-HK` TEXT NOT NULL, `pt-PT` TEXT NOT NULL, `tr` TEXT NOT NULL, `ja` TEXT NOT NULL, `fi` TEXT NOT NULL, `sk` TEXT NOT NULL, `iw` TEXT NOT NULL, `ar-AE` TEXT NOT NULL, `pt-BR` TEXT NOT NULL, `ms` TEXT NOT NULL, `hr` TEXT NOT NULL, `vi` TEXT NOT NULL, `ca` TEXT NOT NULL, `th` TEXT NOT NULL, `pl` TEXT NOT NULL, `sv` TEXT NOT NULL, `id` TEXT NOT NULL, `ro` TEXT NOT NULL, `nl` TEXT NOT NULL, `ko` TEXT NOT NULL, `el` TEXT NOT NULL, `it` TEXT NOT NULL, `no` TEXT NOT NULL, `hi` TEXT NOT NULL, `ru` TEXT NOT NULL)");
        // sections differs from categories: section_id is NOT NULL, every language column defaults
        // to an empty string, and category_id must match an existing categories row once foreign
        // keys are switched on in onOpen. category_id defaults to 0, so an insert without it needs
        // a category with id 0 to pass the foreign-key check.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sections` (`section_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category_id` INTEGER NOT NULL DEFAULT 0, `priority` INTEGER NOT NULL DEFAULT 100, `en-US` TEXT NOT NULL DEFAULT '', `de` TEXT NOT NULL DEFAULT '', `sw` TEXT NOT NULL DEFAULT '', `zh-CN` TEXT NOT NULL DEFAULT '', `da` TEXT NOT NULL DEFAULT '', `cs` TEXT NOT NULL DEFAULT '', `en-AU` TEXT NOT NULL DEFAULT '', `zh-TW` TEXT NOT NULL DEFAULT '', `ar-SA` TEXT NOT NULL DEFAULT '', `fr-CA` TEXT NOT NULL DEFAULT '', `es-US` TEXT NOT NULL DEFAULT '', `fr-FR` TEXT NOT NULL DEFAULT '', `en-UK` TEXT NOT NULL DEFAULT '', `es-MX` TEXT NOT NULL DEFAULT '', `es-ES` TEXT NOT NULL DEFAULT '', `hu` TEXT NOT NULL DEFAULT '', `uk` TEXT NOT NULL DEFAULT '', `ar-EG` TEXT NOT NULL DEFAULT '', `zh-HK` TEXT NOT NULL DEFAULT '', `pt-PT` TEXT NOT NULL DEFAULT '', `tr` TEXT NOT NULL DEFAULT '', `ja` TEXT NOT NULL DEFAULT '', `fi` TEXT NOT NULL DEFAULT '', `sk` TEXT NOT NULL DEFAULT '', `iw` TEXT NOT NULL DEFAULT '', `ar-AE` TEXT NOT NULL DEFAULT '', `pt-BR` TEXT NOT NULL DEFAULT '', `ms` TEXT NOT NULL DEFAULT '', `hr` TEXT NOT NULL DEFAULT '', `vi` TEXT NOT NULL DEFAULT '', `ca` TEXT NOT NULL DEFAULT '', `th` TEXT NOT NULL DEFAULT '', `pl` TEXT NOT NULL DEFAULT '', `sv` TEXT NOT NULL DEFAULT '', `id` TEXT NOT NULL DEFAULT '', `ro` TEXT NOT NULL DEFAULT '', `nl` TEXT NOT NULL DEFAULT '', `ko` TEXT NOT NULL DEFAULT '', `el` TEXT NOT NULL DEFAULT '', `it` TEXT NOT NULL DEFAULT '', `no` TEXT NOT NULL DEFAULT '', `hi` TEXT NOT NULL DEFAULT '', `ru` TEXT NOT NULL DEFAULT '', FOREIGN KEY(`category_id`) REFERENCES `categories`(`category_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Translation history rows; isFav is stored as INTEGER, and all four text columns must be
        // non-null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HistoryTable` (`historyId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `inputString` TEXT NOT NULL, `outputString` TEXT NOT NULL, `inputLanguageCode` TEXT NOT NULL, `outputLanguageCode` TEXT NOT NULL, `isFav` INTEGER NOT NULL)");
        // Conversation entries; isMe is an INTEGER flag and both language code columns are
        // required text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Conversation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `inputString` TEXT NOT NULL, `outputString` TEXT NOT NULL, `inputCode` TEXT NOT NULL, `outputCode` TEXT NOT NULL, `isMe` INTEGER NOT NULL)");
        // phrases mirrors the categories language layout but links to a section through
        // section_id; unlike sections it declares no foreign key, so section_id values are not
        // checked against sections.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `phrases` (`phrase_id` INTEGER PRIMARY KEY AUTOINCREMENT, `section_id` INTEGER NOT NULL DEFAULT 0, `priority` INTEGER NOT NULL DEFAULT 100, `en-US` TEXT NOT NULL, `de` TEXT NOT NULL, `sw` TEXT NOT NULL, `zh-CN` TEXT NOT NULL, `da` TEXT NOT NULL, `cs` TEXT NOT NULL, `en-AU` TEXT NOT NULL, `zh-TW` TEXT NOT NULL, `ar-SA` TEXT NOT NULL, `fr-CA` TEXT NOT NULL, `es-US` TEXT NOT NULL, `fr-FR` TEXT NOT NULL, `en-UK` TEXT NOT NULL, `es-MX` TEXT NOT NULL, `es-ES` TEXT NOT NULL, `hu` TEXT NOT NULL, `uk` TEXT NOT NULL, `ar-EG` TEXT NOT NULL, `zh-HK` TEXT NOT NULL, `pt-PT` TEXT NOT NULL, `tr` TEXT NOT NULL, `ja` TEXT NOT NULL, `fi` TEXT NOT NULL, `sk` TEXT NOT NULL, `iw` TEXT NOT NULL, `ar-AE` TEXT NOT NULL, `pt-BR` TEXT NOT NULL, `ms` TEXT NOT NULL, `hr` TEXT NOT NULL, `vi` TEXT NOT NULL, `ca` TEXT NOT NULL, `th` TEXT NOT NULL, `pl` TEXT NOT NULL, `sv` TEXT NOT NULL, `id` TEXT NOT NULL, `ro` TEXT NOT NULL, `nl` TEXT NOT NULL, `ko` TEXT NOT NULL, `el` TEXT NOT NULL, `it` TEXT NOT NULL, `no` TEXT NOT NULL, `hi` TEXT NOT NULL, `ru` TEXT NOT NULL)");
        // The dialect string itself is the primary key, so inserting the same dialect twice is
        // rejected by the uniqueness of the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `supported_dialects` (`dialect` TEXT NOT NULL, PRIMARY KEY(`dialect`))");
        // Bookkeeping table the helper reads on later opens to confirm the stored schema matches
        // the expected one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one row with this id, overwriting any earlier hash
        // instead of failing on the duplicate key.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '68b70b7a2dc639186413b76c483ae013')");
      }

      // Used when the helper discards the schema instead of migrating; only the six app tables are
      // dropped, and createAllTables is expected to rebuild them afterwards.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `categories`");
        _db.execSQL("DROP TABLE IF EXISTS `sections`");
        _db.execSQL("DROP TABLE IF EXISTS `HistoryTable`");
        _db.execSQL("DROP TABLE IF EXISTS `Conversation`");
        _db.execSQL("DROP TABLE IF EXISTS `phrases`");
        _db.execSQL("DROP TABLE IF EXISTS `supported_dialects`");
        // Registered callbacks learn of the data loss only after every table is gone; a null list
        // simply skips notification.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Called once after createAllTables on a fresh file; it only forwards the event to
      // registered callbacks, in registration order.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any create or migrate step, so it is the place for
      // per-connection settings.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned before the tracker setup so the superclass already holds the live
        // connection when internalInitInvalidationTracker and the callbacks run.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Installs the tracking state that lets observers learn which of the six tables changed;
        // it needs the open connection passed here.
        internalInitInvalidationTracker(_db);
        // User callbacks run last, so they see a database with foreign keys on and tracking ready.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before migration steps; removes full-text-search sync triggers so the migration can
      // change tables without them firing.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing needs to happen after a migration here; schema correctness is checked by
      // onValidateSchema instead.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares each table as it exists in the file with the expected column, foreign-key and
      // index sets; the first mismatch ends the check, so later tables are not inspected.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 47 equals the column count of categories (4 fixed columns plus 43 languages).
        // Column arguments are name, SQL type, NOT NULL flag, primary-key position (1 for the key,
        // 0 otherwise) and default value text.
        final HashMap<String, TableInfo.Column> _columnsCategories = new HashMap<String, TableInfo.Column>(47);
        _columnsCategories.put("category_id", new TableInfo.Column("category_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("featured", new TableInfo.Column("featured", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default is written as the SQL text "100", matching DEFAULT 100 in createAllTables; a
        // changed default in either place alone fails validation.
        _columnsCategories.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, "100", TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("en-US", new TableInfo.Column("en-US", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("de", new TableInfo.Column("de", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("sw", new TableInfo.Column("sw", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("zh-CN", new TableInfo.Column("zh-CN", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("da", new TableInfo.Column("da", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("cs", new TableInfo.Column("cs", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("en-AU", new TableInfo.Column("en-AU", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("zh-TW", new TableInfo.Column("zh-TW", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("ar-SA", new TableInfo.Column("ar-SA", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("fr-CA", new TableInfo.Column("fr-CA", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("es-US", new TableInfo.Column("es-US", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("fr-FR", new TableInfo.Column("fr-FR", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("en-UK", new TableInfo.Column("en-UK", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("es-MX", new TableInfo.Column("es-MX", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("es-ES", new TableInfo.Column("es-ES", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("hu", new TableInfo.Column("hu", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("uk", new TableInfo.Column("uk", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("ar-EG", new TableInfo.Column("ar-EG", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("zh-HK", new TableInfo.Column("zh-HK", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("pt-PT", new TableInfo.Column("pt-PT", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("tr", new TableInfo.Column("tr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("ja", new TableInfo.Column("ja", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("fi", new TableInfo.Column("fi", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("sk", new TableInfo.Column("sk", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("iw", new TableInfo.Column("iw", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("ar-AE", new TableInfo.Column("ar-AE", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("pt-BR", new TableInfo.Column("pt-BR", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("ms", new TableInfo.Column("ms", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("hr", new TableInfo.Column("hr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("vi", new TableInfo.Column("vi", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("ca", new TableInfo.Column("ca", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("th", new TableInfo.Column("th", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("pl", new TableInfo.Column("pl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("sv", new TableInfo.Column("sv", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("ro", new TableInfo.Column("ro", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("nl", new TableInfo.Column("nl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("ko", new TableInfo.Column("ko", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("el", new TableInfo.Column("el", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("it", new TableInfo.Column("it", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("no", new TableInfo.Column("no", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("hi", new TableInfo.Column("hi", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("ru", new TableInfo.Column("ru", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // categories declares no foreign keys or indices, so the expected sets are empty and any
        // extra index in the file counts as a mismatch.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategories = new TableInfo("categories", _columnsCategories, _foreignKeysCategories, _indicesCategories);
        // Reads the live structure from the database for comparison; a missing table yields an
        // empty description that cannot equal the expected one.
        final TableInfo _existingCategories = TableInfo.read(_db, "categories");
        // A mismatch returns a failing result whose message shows both descriptions; the helper
        // then refuses the database rather than handing out a wrong schema.
        if (!_infoCategories.equals(_existingCategories)) {
          return new RoomOpenHelper.ValidationResult(false, "categories(com.example.inovativetranslator.models.categories).\n"
                  + " Expected:\n" + _infoCategories + "\n"
                  + " Found:\n" + _existingCategories);
        }
        // Capacity 46 matches the sections columns: id, category_id, priority and 43 languages.
        final HashMap<String, TableInfo.Column> _columnsSections = new HashMap<String, TableInfo.Column>(46);
        // notNull is true here because section_id is declared NOT NULL, unlike category_id in
        // categories.
        _columnsSections.put("section_id", new TableInfo.Column("section_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, "100", TableInfo.CREATED_FROM_ENTITY));
        // The default is the quoted text "''", the literal empty string from the CREATE statement;
        // each language column of sections repeats it.
        _columnsSections.put("en-US", new TableInfo.Column("en-US", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("de", new TableInfo.Column("de", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("sw", new TableInfo.Column("sw", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("zh-CN", new TableInfo.Column("zh-CN", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("da", new TableInfo.Column("da", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("cs", new TableInfo.Column("cs", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("en-AU", new TableInfo.Column("en-AU", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("zh-TW", new TableInfo.Column("zh-TW", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("ar-SA", new TableInfo.Column("ar-SA", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("fr-CA", new TableInfo.Column("fr-CA", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("es-US", new TableInfo.Column("es-US", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("fr-FR", new TableInfo.Column("fr-FR", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("en-UK", new TableInfo.Column("en-UK", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("es-MX", new TableInfo.Column("es-MX", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("es-ES", new TableInfo.Column("es-ES", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("hu", new TableInfo.Column("hu", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("uk", new TableInfo.Column("uk", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("ar-EG", new TableInfo.Column("ar-EG", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("zh-HK", new TableInfo.Column("zh-HK", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("pt-PT", new TableInfo.Column("pt-PT", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("tr", new TableInfo.Column("tr", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("ja", new TableInfo.Column("ja", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("fi", new TableInfo.Column("fi", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("sk", new TableInfo.Column("sk", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("iw", new TableInfo.Column("iw", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("ar-AE", new TableInfo.Column("ar-AE", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("pt-BR", new TableInfo.Column("pt-BR", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("ms", new TableInfo.Column("ms", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("hr", new TableInfo.Column("hr", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("vi", new TableInfo.Column("vi", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("ca", new TableInfo.Column("ca", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("th", new TableInfo.Column("th", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("pl", new TableInfo.Column("pl", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("sv", new TableInfo.Column("sv", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("id", new TableInfo.Column("id", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("ro", new TableInfo.Column("ro", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("nl", new TableInfo.Column("nl", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("ko", new TableInfo.Column("ko", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("el", new TableInfo.Column("el", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("it", new TableInfo.Column("it", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("no", new TableInfo.Column("no", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("hi", new TableInfo.Column("hi", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("ru", new TableInfo.Column("ru", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        // The single expected foreign key must match on referenced table, both NO ACTION rules and
        // the column pair category_id to category_id.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSections = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSections.add(new TableInfo.ForeignKey("categories", "NO ACTION", "NO ACTION", Arrays.asList("category_id"), Arrays.asList("category_id")));
        final HashSet<TableInfo.Index> _indicesSections = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSections = new TableInfo("sections", _columnsSections, _foreignKeysSections, _indicesSections);
        final TableInfo _existingSections = TableInfo.read(_db, "sections");
        if (!_infoSections.equals(_existingSections)) {
          return new RoomOpenHelper.ValidationResult(false, "sections(com.example.inovativetranslator.models.sections).\n"
                  + " Expected:\n" + _infoSections + "\n"
                  + " Found:\n" + _existingSections);
        }
        // HistoryTable has six columns with no defaults, keys or indices beyond the integer
        // primary key.
        final HashMap<String, TableInfo.Column> _columnsHistoryTable = new HashMap<String, TableInfo.Column>(6);
        _columnsHistoryTable.put("historyId", new TableInfo.Column("historyId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryTable.put("inputString", new TableInfo.Column("inputString", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryTable.put("outputString", new TableInfo.Column("outputString", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryTable.put("inputLanguageCode", new TableInfo.Column("inputLanguageCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryTable.put("outputLanguageCode", new TableInfo.Column("outputLanguageCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryTable.put("isFav", new TableInfo.Column("isFav", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistoryTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHistoryTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHistoryTable = new TableInfo("HistoryTable", _columnsHistoryTable, _foreignKeysHistoryTable, _indicesHistoryTable);
        final TableInfo _existingHistoryTable = TableInfo.read(_db, "HistoryTable");
        if (!_infoHistoryTable.equals(_existingHistoryTable)) {
          return new RoomOpenHelper.ValidationResult(false, "HistoryTable(com.example.inovativetranslator.models.MyTranslatorHistory).\n"
                  + " Expected:\n" + _infoHistoryTable + "\n"
                  + " Found:\n" + _existingHistoryTable);
        }
        // Conversation also has six columns; its key column is named id, and the flag isMe is
        // compared as INTEGER.
        final HashMap<String, TableInfo.Column> _columnsConversation = new HashMap<String, TableInfo.Column>(6);
        _columnsConversation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("inputString", new TableInfo.Column("inputString", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("outputString", new TableInfo.Column("outputString", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("inputCode", new TableInfo.Column("inputCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("outputCode", new TableInfo.Column("outputCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("isMe", new TableInfo.Column("isMe", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConversation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConversation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConversation = new TableInfo("Conversation", _columnsConversation, _foreignKeysConversation, _indicesConversation);
        final TableInfo _existingConversation = TableInfo.read(_db, "Conversation");
        if (!_infoConversation.equals(_existingConversation)) {
          return new RoomOpenHelper.ValidationResult(false, "Conversation(com.example.inovativetranslator.models.Conversation).\n"
                  + " Expected:\n" + _infoConversation + "\n"
                  + " Found:\n" + _existingConversation);
        }
        // phrases uses 46 columns like sections, but its language columns carry no default and
        // phrase_id allows null as in categories.
        final HashMap<String, TableInfo.Column> _columnsPhrases = new HashMap<String, TableInfo.Column>(46);
        _columnsPhrases.put("phrase_id", new TableInfo.Column("phrase_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // section_id keeps default "0" and NOT NULL, yet no foreign key is listed below, matching
        // the CREATE statement.
        _columnsPhrases.put("section_id", new TableInfo.Column("section_id", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsPhrases.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, "100", TableInfo.CREATED_FROM_ENTITY));
        _columnsPhrases.put("en-US", new TableInfo.Column("en-US", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhrases.put("de", new TableInfo.Column("de", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhrases.put("sw", new TableInfo.Column("sw", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhrases.put("zh-CN", new TableInfo.Column("zh-CN", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhrases.put("da", new TableInfo.Column("da", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhrases.put("cs", new TableInfo.Column("cs", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhrases.put("en-AU", new TableInfo.Column("en-AU", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhrases.put("zh-TW", new TableInfo.Column("zh-TW", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhrases.put("ar-SA", new TableInfo.Column("ar-SA", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhrases.put("fr-CA", new TableInfo.Column("fr-CA", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhrases.put("es-US", new TableInfo.Column("es-US", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhrases.put("fr-FR", new TableInfo.Column("fr-FR", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhrases.put("en-UK", new TableInfo.Column("en-UK", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhrases.put("es-MX", new TableInfo.Column("es-MX", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhrases.put("es-ES", new TableInfo.Column("es-ES", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhrases.put("hu", new TableInfo.Column("hu", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhrases.put("uk", new TableInfo.Column("uk", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhrases.put("ar-EG", new TableInfo.Column("ar-EG", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhrases.put("zh-HK", new TableInfo.Column("zh-HK", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhrases.put("pt-PT", new TableInfo.Column("pt-PT", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhrases.put("tr", new TableInfo.Column("tr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhrases.put("ja", new TableInfo.Column("ja", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhrases.put("fi", new TableInfo.Column("fi", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhrases.put("sk", new TableInfo.Column("sk", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhrases.put("iw", new TableInfo.Column("iw", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhrases.put("ar-AE", new TableInfo.Column("ar-AE", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhrases.put("pt-BR", new TableInfo.Column("pt-BR", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhrases.put("ms", new TableInfo.Column("ms", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhrases.put("hr", new TableInfo.Column("hr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhrases.put("vi", new TableInfo.Column("vi", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhrases.put("ca", new TableInfo.Column("ca", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhrases.put("th", new TableInfo.Column("th", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhrases.put("pl", new TableInfo.Column("pl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhrases.put("sv", new TableInfo.Column("sv", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhrases.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhrases.put("ro", new TableInfo.Column("ro", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhrases.put("nl", new TableInfo.Column("nl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhrases.put("ko", new TableInfo.Column("ko", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhrases.put("el", new TableInfo.Column("el", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhrases.put("it", new TableInfo.Column("it", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhrases.put("no", new TableInfo.Column("no", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhrases.put("hi", new TableInfo.Column("hi", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhrases.put("ru", new TableInfo.Column("ru", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // An empty foreign-key set means a foreign key added to phrases in the file would fail
        // validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPhrases = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPhrases = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPhrases = new TableInfo("phrases", _columnsPhrases, _foreignKeysPhrases, _indicesPhrases);
        final TableInfo _existingPhrases = TableInfo.read(_db, "phrases");
        if (!_infoPhrases.equals(_existingPhrases)) {
          return new RoomOpenHelper.ValidationResult(false, "phrases(com.example.inovativetranslator.models.phrases).\n"
                  + " Expected:\n" + _infoPhrases + "\n"
                  + " Found:\n" + _existingPhrases);
        }
        // supported_dialects has one column, which is also the primary key at position 1.
        final HashMap<String, TableInfo.Column> _columnsSupportedDialects = new HashMap<String, TableInfo.Column>(1);
        _columnsSupportedDialects.put("dialect", new TableInfo.Column("dialect", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSupportedDialects = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSupportedDialects = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSupportedDialects = new TableInfo("supported_dialects", _columnsSupportedDialects, _foreignKeysSupportedDialects, _indicesSupportedDialects);
        final TableInfo _existingSupportedDialects = TableInfo.read(_db, "supported_dialects");
        if (!_infoSupportedDialects.equals(_existingSupportedDialects)) {
          return new RoomOpenHelper.ValidationResult(false, "supported_dialects(com.example.inovativetranslator.models.supported_dialects).\n"
                  + " Expected:\n" + _infoSupportedDialects + "\n"
                  + " Found:\n" + _existingSupportedDialects);
        }
        // Reached only when all six tables matched; a null message accompanies the success result.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "68b70b7a2dc639186413b76c483ae013", "64a67bec40895ed4a54242563ad0b0f5");
    // The helper configuration carries the context, the database name from the configuration (null
    // gives an in-memory database) and the callback built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory chosen in the configuration creates the helper; opening the file and running the
    // callback happen later, on first database access.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists every table the tracker watches so observers of queries on these tables are notified
  // after writes; the names must stay in step with createAllTables.
  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    // No full-text-search shadow tables and no views exist, so both lookup maps are empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "categories","sections","HistoryTable","Conversation","phrases","supported_dialects");
  }

  // Deletes all rows from every table but keeps the schema; must not run on the main thread, which
  // assertNotMainThread checks first.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    // Opening the writable database here may trigger creation or migration if it has not been
    // opened yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Deferring foreign-key checks to commit lets rows be deleted in any order inside the
      // transaction without intermediate constraint failures.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // sections is cleared before categories, so its references are gone by the time categories
      // is emptied.
      _db.execSQL("DELETE FROM `sections`");
      _db.execSQL("DELETE FROM `categories`");
      _db.execSQL("DELETE FROM `HistoryTable`");
      _db.execSQL("DELETE FROM `Conversation`");
      _db.execSQL("DELETE FROM `phrases`");
      _db.execSQL("DELETE FROM `supported_dialects`");
      // Without this call, endTransaction rolls back every delete, for example when one statement
      // throws.
      super.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, committing or rolling back; the following cleanup also runs
      // after a failure.
      super.endTransaction();
      // A full checkpoint moves write-ahead log pages into the main file so VACUUM can reclaim the
      // freed space; the returned cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when a caller still holds an
      // outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation needs, so the superclass
  // can check that those converters were supplied when the database was built.
  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(pharaseBookDoa.class, pharaseBookDoa_Impl.getRequiredConverters());
    _typeConvertersMap.put(phrasesCategoryDao.class, phrasesCategoryDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No automatic migration specs are needed at schema version 1, so the set is empty.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns an empty list, so upgrades rely on migrations supplied elsewhere or on destructive
  // recreation.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked locking: the unsynchronized read serves the common case, and the second check
  // inside the lock stops two threads from each creating a DAO.
  @Override
  public pharaseBookDoa getPharasesDoa() {
    if (_pharaseBookDoa != null) {
      return _pharaseBookDoa;
    } else {
      // Locks on the database object, the same monitor used by getPhrasesCategoryDao, so both
      // getters serialize their first creation.
      synchronized(this) {
        if(_pharaseBookDoa == null) {
          _pharaseBookDoa = new pharaseBookDoa_Impl(this);
        }
        return _pharaseBookDoa;
      }
    }
  }

  // Same lazy, thread-shared creation as getPharasesDoa: at most one phrasesCategoryDao_Impl
  // exists per database object.
  @Override
  public phrasesCategoryDao getPhrasesCategoryDao() {
    if (_phrasesCategoryDao != null) {
      return _phrasesCategoryDao;
    } else {
      synchronized(this) {
        if(_phrasesCategoryDao == null) {
          // The DAO receives this database so its queries run through the same open helper and
          // invalidation tracker.
          _phrasesCategoryDao = new phrasesCategoryDao_Impl(this);
        }
        return _phrasesCategoryDao;
      }
    }
  }
}

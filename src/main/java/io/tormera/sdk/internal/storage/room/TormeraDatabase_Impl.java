/*
 * Opens and checks the SDK's SQLite database through Room and hands out one DAO of each kind.
 * createOpenHelper wraps a RoomOpenHelper delegate whose callbacks create, drop, open and validate
 * the four tables; Room calls them when the file is new, upgraded or opened. The identity hash
 * written into room_master_table must equal the two hash arguments passed beside the delegate. The
 * invalidation tracker, clearAllTables, the drop list and the DDL all name the same four tables,
 * so adding or renaming a table means changing each of them together with onValidateSchema. DAOs
 * are built lazily and cached in volatile fields, each bound to this database instance.
 */
package io.tormera.sdk.internal.storage.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import io.tormera.sdk.AdDao;
import io.tormera.sdk.AdvertisingEventDaoBase;
import io.tormera.sdk.AdvertisingEventDaoBase_Impl;
import io.tormera.sdk.AnalyticEventDaoBase;
import io.tormera.sdk.AnalyticEventDaoImpl;
import io.tormera.sdk.BaseRewardDao;
import io.tormera.sdk.RoomRewardDao;
import io.tormera.sdk.StorableAdvertisingDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The Room implementation of TormeraDatabase, written by hand in the form Room 2.6.1 generates
 * (no annotation processor runs in this build). Schema version 3; the tables, the drop list and
 * the expected TableInfo in onValidateSchema describe one schema and change together.
 */
public final class TormeraDatabase_Impl extends TormeraDatabase {
    /**
     * Each DAO field stays null until its getter first runs; volatile lets a thread that skips the
     * lock still see the fully built DAO that was written under it.
     */
    private volatile AdvertisingEventDaoBase _advertisingEventDaoBase;
    private volatile AdDao _adDao;
    private volatile AnalyticEventDaoBase _analyticEventDaoBase;
    private volatile BaseRewardDao _baseRewardDao;

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
        // The 3 given to the delegate is the version Room compares with the file's stored version
        // to choose between creating, upgrading or simply opening the database.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Column types and NOT NULL flags here must match the TableInfo built in onValidateSchema
        // exactly: `duration` INTEGER NOT NULL pairs with Column("duration", "INTEGER", true, 0,
        // ...), while the nullable `type` pairs with false. CREATE TABLE IF NOT EXISTS leaves an
        // existing table untouched, so this cannot reshape a table that is already there.
        db.execSQL("CREATE TABLE IF NOT EXISTS `StorableAdvertising` (`id` TEXT NOT NULL, `type` TEXT, `contentType` TEXT, `duration` INTEGER NOT NULL, `campaignId` TEXT, `isOutdated` INTEGER NOT NULL, `sourcehigh` TEXT, `sourcemid` TEXT, `sourcelow` TEXT, `trackerimpression` TEXT, `trackerrewardClick` TEXT, `trackerrewardImpression` TEXT, `trackerskip` TEXT, `trackeradReward` TEXT, `trackervideoStart` TEXT, `trackervideo1stQuartile` TEXT, `trackervideoMidpoint` TEXT, `trackervideo3rdQuartile` TEXT, `trackervideoEnd` TEXT, `configcpi` REAL, `configaudioMuted` INTEGER, `configskipcountdown` INTEGER, `configskipdelay` INTEGER, `configpromptplayback` INTEGER, `configpromptdismiss` INTEGER, `auctionbidCpi` REAL, `auctionbidCpm` INTEGER, `auctionplatform` TEXT, `targetAppstoreId` TEXT, `targetAppiconUrl` TEXT, `targetAppstoreName` TEXT, `assetisMissing` INTEGER, `assetcontentPath` TEXT, `assetassetPath` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `StorableAnalyticEvent` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `sessionId` TEXT NOT NULL, `cookieId` TEXT NOT NULL, `payload` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `StorableAdvertisingEvent` (`id` TEXT NOT NULL, `campaign` TEXT NOT NULL, `date` INTEGER NOT NULL, `event` TEXT NOT NULL, `url` TEXT NOT NULL, `payload` TEXT NOT NULL, `sessionId` TEXT NOT NULL, `clientId` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Of the reward table's six columns only installClickSource may be NULL, matching the
        // nullable field on StorableReward; adType and advertising are NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `StorableReward` (`id` TEXT NOT NULL, `adType` TEXT NOT NULL, `claimed` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `installClickSource` TEXT, `advertising` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // Room's bookkeeping table holds a single row whose identity_hash is compared with
                // the expected hash each time the database opens, and a mismatch stops the open
                // with an error; INSERT OR REPLACE keeps it at one row if this runs again.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4b6343f314b645cebb053bf17e7fc66d')");
            }

            @Override
            public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Room runs these drops when it falls back to a destructive migration, and then rebuilds
        // through createAllTables; every stored ad, event and reward is lost.
        db.execSQL("DROP TABLE IF EXISTS `StorableAdvertising`");
        db.execSQL("DROP TABLE IF EXISTS `StorableAnalyticEvent`");
        db.execSQL("DROP TABLE IF EXISTS `StorableAdvertisingEvent`");
        db.execSQL("DROP TABLE IF EXISTS `StorableReward`");
                // mCallbacks is copied to a local before the null check so the loop walks the list
                // it checked; callbacks hear onDestructiveMigration only after all four tables are
                // gone.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(@NonNull final SupportSQLiteDatabase db) {
                // Runs after createAllTables on a brand-new file, so registered callbacks can seed
                // rows into tables that already exist.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull final SupportSQLiteDatabase db) {
                // mDatabase is set before the invalidation tracker is initialised on this
                // connection, and both happen before the user callbacks, so a callback's onOpen
                // can already run queries whose changes are tracked.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
                // Removes Room's FTS content-sync triggers before migrations run; none of the four
                // tables here is declared as an FTS table.
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Nothing is restored after a migration, as no FTS sync triggers are declared for
            // these tables.
            @Override
            public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
            }

            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Builds the expected shape of each table and compares it with what TableInfo.read finds
        // in the file; the first mismatch returns false with an Expected/Found dump, which Room
        // turns into a failed open. Column arguments are name, SQL type, NOT NULL, position in the
        // primary key (1 for id, 0 for the rest), default value and origin.
        final HashMap<String, TableInfo.Column> _columnsStorableAdvertising = new HashMap<String, TableInfo.Column>(34);
        _columnsStorableAdvertising.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorableAdvertising.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorableAdvertising.put("contentType", new TableInfo.Column("contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorableAdvertising.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorableAdvertising.put("campaignId", new TableInfo.Column("campaignId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorableAdvertising.put("isOutdated", new TableInfo.Column("isOutdated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorableAdvertising.put("sourcehigh", new TableInfo.Column("sourcehigh", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorableAdvertising.put("sourcemid", new TableInfo.Column("sourcemid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorableAdvertising.put("sourcelow", new TableInfo.Column("sourcelow", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorableAdvertising.put("trackerimpression", new TableInfo.Column("trackerimpression", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorableAdvertising.put("trackerrewardClick", new TableInfo.Column("trackerrewardClick", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorableAdvertising.put("trackerrewardImpression", new TableInfo.Column("trackerrewardImpression", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorableAdvertising.put("trackerskip", new TableInfo.Column("trackerskip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorableAdvertising.put("trackeradReward", new TableInfo.Column("trackeradReward", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorableAdvertising.put("trackervideoStart", new TableInfo.Column("trackervideoStart", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorableAdvertising.put("trackervideo1stQuartile", new TableInfo.Column("trackervideo1stQuartile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorableAdvertising.put("trackervideoMidpoint", new TableInfo.Column("trackervideoMidpoint", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorableAdvertising.put("trackervideo3rdQuartile", new TableInfo.Column("trackervideo3rdQuartile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorableAdvertising.put("trackervideoEnd", new TableInfo.Column("trackervideoEnd", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorableAdvertising.put("configcpi", new TableInfo.Column("configcpi", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorableAdvertising.put("configaudioMuted", new TableInfo.Column("configaudioMuted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorableAdvertising.put("configskipcountdown", new TableInfo.Column("configskipcountdown", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorableAdvertising.put("configskipdelay", new TableInfo.Column("configskipdelay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorableAdvertising.put("configpromptplayback", new TableInfo.Column("configpromptplayback", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorableAdvertising.put("configpromptdismiss", new TableInfo.Column("configpromptdismiss", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorableAdvertising.put("auctionbidCpi", new TableInfo.Column("auctionbidCpi", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorableAdvertising.put("auctionbidCpm", new TableInfo.Column("auctionbidCpm", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorableAdvertising.put("auctionplatform", new TableInfo.Column("auctionplatform", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorableAdvertising.put("targetAppstoreId", new TableInfo.Column("targetAppstoreId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorableAdvertising.put("targetAppiconUrl", new TableInfo.Column("targetAppiconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorableAdvertising.put("targetAppstoreName", new TableInfo.Column("targetAppstoreName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorableAdvertising.put("assetisMissing", new TableInfo.Column("assetisMissing", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorableAdvertising.put("assetcontentPath", new TableInfo.Column("assetcontentPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorableAdvertising.put("assetassetPath", new TableInfo.Column("assetassetPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The empty foreign-key and index sets mean an index or foreign key added to the real
        // table would also fail the comparison below.
        final TableInfo _infoStorableAdvertising = new TableInfo("StorableAdvertising", _columnsStorableAdvertising, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingStorableAdvertising = TableInfo.read(db, "StorableAdvertising");
        // equals compares name, columns, foreign keys and indices; reading a table that does not
        // exist yields no columns, so a missing table also fails here.
        if (!_infoStorableAdvertising.equals(_existingStorableAdvertising)) {
            return new RoomOpenHelper.ValidationResult(false, "StorableAdvertising(io.tormera.sdk.internal.storage.database.StorableAdvertising).\n"
                    + " Expected:\n" + _infoStorableAdvertising + "\n"
                    + " Found:\n" + _existingStorableAdvertising);
        }
        // Every analytic-event column is NOT NULL, with id as the only primary-key column.
        final HashMap<String, TableInfo.Column> _columnsStorableAnalyticEvent = new HashMap<String, TableInfo.Column>(6);
        _columnsStorableAnalyticEvent.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorableAnalyticEvent.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorableAnalyticEvent.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorableAnalyticEvent.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorableAnalyticEvent.put("cookieId", new TableInfo.Column("cookieId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorableAnalyticEvent.put("payload", new TableInfo.Column("payload", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoStorableAnalyticEvent = new TableInfo("StorableAnalyticEvent", _columnsStorableAnalyticEvent, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingStorableAnalyticEvent = TableInfo.read(db, "StorableAnalyticEvent");
        if (!_infoStorableAnalyticEvent.equals(_existingStorableAnalyticEvent)) {
            return new RoomOpenHelper.ValidationResult(false, "StorableAnalyticEvent(io.tormera.sdk.internal.storage.database.StorableAnalyticEvent).\n"
                    + " Expected:\n" + _infoStorableAnalyticEvent + "\n"
                    + " Found:\n" + _existingStorableAnalyticEvent);
        }
        // All eight advertising-event columns are NOT NULL; a row written with any of them null is
        // refused by the table before this shape is ever in question.
        final HashMap<String, TableInfo.Column> _columnsStorableAdvertisingEvent = new HashMap<String, TableInfo.Column>(8);
        _columnsStorableAdvertisingEvent.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorableAdvertisingEvent.put("campaign", new TableInfo.Column("campaign", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorableAdvertisingEvent.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorableAdvertisingEvent.put("event", new TableInfo.Column("event", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorableAdvertisingEvent.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorableAdvertisingEvent.put("payload", new TableInfo.Column("payload", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorableAdvertisingEvent.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorableAdvertisingEvent.put("clientId", new TableInfo.Column("clientId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoStorableAdvertisingEvent = new TableInfo("StorableAdvertisingEvent", _columnsStorableAdvertisingEvent, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingStorableAdvertisingEvent = TableInfo.read(db, "StorableAdvertisingEvent");
        if (!_infoStorableAdvertisingEvent.equals(_existingStorableAdvertisingEvent)) {
            return new RoomOpenHelper.ValidationResult(false, "StorableAdvertisingEvent(io.tormera.sdk.internal.storage.database.StorableAdvertisingEvent).\n"
                    + " Expected:\n" + _infoStorableAdvertisingEvent + "\n"
                    + " Found:\n" + _existingStorableAdvertisingEvent);
        }
        // This check holds the version-3 reward shape: a file whose table lacks
        // installClickSource, or has adType missing or nullable, fails here rather than at the
        // first reward query.
        final HashMap<String, TableInfo.Column> _columnsStorableReward = new HashMap<String, TableInfo.Column>(6);
        _columnsStorableReward.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorableReward.put("adType", new TableInfo.Column("adType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorableReward.put("claimed", new TableInfo.Column("claimed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorableReward.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorableReward.put("installClickSource", new TableInfo.Column("installClickSource", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorableReward.put("advertising", new TableInfo.Column("advertising", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoStorableReward = new TableInfo("StorableReward", _columnsStorableReward, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingStorableReward = TableInfo.read(db, "StorableReward");
        if (!_infoStorableReward.equals(_existingStorableReward)) {
            return new RoomOpenHelper.ValidationResult(false, "StorableReward(io.tormera.sdk.internal.storage.database.StorableReward).\n"
                    + " Expected:\n" + _infoStorableReward + "\n"
                    + " Found:\n" + _existingStorableReward);
        }
                // Reached only when all four tables matched their expected shape.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "4b6343f314b645cebb053bf17e7fc66d", "4b6343f314b645cebb053bf17e7fc66d");
        // Room's configured factory opens the file under config.name with the callback above; a
        // null name gives an in-memory database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        // There are no FTS shadow tables and no views, so both maps are empty and the tracker
        // watches just the four named tables; a table left out here never notifies its observers.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "StorableAdvertising", "StorableAnalyticEvent", "StorableAdvertisingEvent", "StorableReward");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries, before any SQL
        // runs.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The four DELETEs share one transaction: if any throws, setTransactionSuccessful is
            // skipped and endTransaction rolls all of them back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `StorableAdvertising`");
            _db.execSQL("DELETE FROM `StorableAnalyticEvent`");
            _db.execSQL("DELETE FROM `StorableAdvertisingEvent`");
            _db.execSQL("DELETE FROM `StorableReward`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a FULL checkpoint writes the WAL back into the main file
            // so VACUUM can shrink it; the cursor is closed at once because only the side effect
            // matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped when the caller holds
            // an outer one; this cleanup also runs after a failed delete.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO maps to an empty list, so none needs a type converter supplied to the Room
        // builder.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(AdvertisingEventDaoBase.class, Arrays.asList());
        _typeConvertersMap.put(AdDao.class, Arrays.asList());
        _typeConvertersMap.put(AnalyticEventDaoBase.class, Arrays.asList());
        _typeConvertersMap.put(BaseRewardDao.class, Arrays.asList());
        return _typeConvertersMap;
    }

    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations or specs are declared, so an upgrade from an older version rests on
        // migrations or a fallback set on the Room builder.
        return new ArrayList<Migration>();
    }

    /**
     * Double-checked locking on this database: the unlocked read serves the common case, and the
     * second null check under the lock stops two racing threads from each building a DAO; the
     * cached instance is an AdvertisingEventDaoBase_Impl.
     */
    @Override
    public AdvertisingEventDaoBase campaignDao() {
        if (_advertisingEventDaoBase != null) {
            return _advertisingEventDaoBase;
        } else {
            synchronized (this) {
                if (_advertisingEventDaoBase == null) {
                    _advertisingEventDaoBase = new AdvertisingEventDaoBase_Impl(this);
                }
                return _advertisingEventDaoBase;
            }
        }
    }

    /**
     * Same lazy, locked pattern; the cached instance is a StorableAdvertisingDao.
     */
    @Override
    public AdDao adDao() {
        if (_adDao != null) {
            return _adDao;
        } else {
            synchronized (this) {
                if (_adDao == null) {
                    _adDao = new StorableAdvertisingDao(this);
                }
                return _adDao;
            }
        }
    }

    /**
     * Same lazy, locked pattern; the cached instance is an AnalyticEventDaoImpl.
     */
    @Override
    public AnalyticEventDaoBase eventDao() {
        if (_analyticEventDaoBase != null) {
            return _analyticEventDaoBase;
        } else {
            synchronized (this) {
                if (_analyticEventDaoBase == null) {
                    _analyticEventDaoBase = new AnalyticEventDaoImpl(this);
                }
                return _analyticEventDaoBase;
            }
        }
    }

    /**
     * Same lazy, locked pattern; the cached instance is a RoomRewardDao.
     */
    @Override
    public BaseRewardDao sessionDao() {
        if (_baseRewardDao != null) {
            return _baseRewardDao;
        } else {
            synchronized (this) {
                if (_baseRewardDao == null) {
                    _baseRewardDao = new RoomRewardDao(this);
                }
                return _baseRewardDao;
            }
        }
    }
}

/*
 * Describes the whole SQLite schema of a Room database to Room's open helper: it creates twenty
 * entity tables plus Room's bookkeeping table, drops those twenty on a destructive migration, and
 * checks after a migration that every table in the file has the expected shape. The owning
 * IKSdkRoomDB_Impl is the only shared state. The hooks read its mCallbacks list, and onOpen stores
 * the live handle in its mDatabase field and starts its invalidation tracker. Room's helper calls
 * the hooks: createAllTables and onCreate for a new file, onPreMigrate, onValidateSchema and
 * onPostMigrate around migrations, and dropAllTables then createAllTables on a destructive
 * upgrade.
 */
package com.dortalor.android.sdk.data.db;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.ik_sdk.db.SchemaDiffMessages;
import com.google.ik_sdk.common.TableColumns;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Holds no state besides the owning database. Each hook works on the SQLite handle it is passed
 * and, where needed, on that owner, so the same delegate can serve every open of the file.
 */
public final class FetchFallbackBlock extends RoomOpenHelper.Delegate {
    /**
     * Owning database, shared with Room. The drop, create and open hooks read its mCallbacks list,
     * and onOpen writes its mDatabase field. It must be non-null, because every hook dereferences
     * it without a check.
     */
    public final IKSdkRoomDB_Impl roomDatabase;

    /**
     * Keeps a reference to the owning database so the lifecycle hooks can reach its callbacks and
     * its handle field.
     */
    public FetchFallbackBlock(IKSdkRoomDB_Impl iKSdkRoomDB_Impl) {
        // 330 is handed to Room's delegate as the schema version, and Room compares it with the
        // version stored in the file to decide whether an upgrade runs. The DDL in
        // createAllTables, the expected tables in onValidateSchema and this number describe one
        // schema, so they change together.
        super(330);

        // Only assignment of the field. It happens during construction, before any hook can run.
        this.roomDatabase = iKSdkRoomDB_Impl;
    }

    /**
     * Creates every entity table and then records the identity hash. Each statement uses IF NOT
     * EXISTS, so a table that already exists is left as it is even if its columns differ. Such a
     * difference only shows up later, in onValidateSchema. After dropAllTables Room runs this
     * method again on the emptied file, so nothing here assumes the file is new.
     */
    @Override
    public final void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Only table keyed by a TEXT value instead of an AUTOINCREMENT integer. Inserting a second
        // row with an orderId that is already stored violates the primary key unless the insert
        // statement resolves the conflict. Both columns are NOT NULL, and onValidateSchema expects
        // exactly that.
        supportSQLiteDatabase.execSQL(
                "CREATE TABLE IF NOT EXISTS `ik_sdk_user_billing_config` (`orderId` TEXT NOT NULL, `endDate` TEXT NOT NULL, PRIMARY KEY(`orderId`))");
        // Six columns, and validDate is the only NOT NULL column besides the key, so an insert
        // without it fails. loadMode, maxQueue, label and adapters accept NULL. The expected map
        // for this table in onValidateSchema mirrors these flags one to one.
        supportSQLiteDatabase.execSQL(
                "CREATE TABLE IF NOT EXISTS `ik_sdk_data_o_lc` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `validDate` TEXT NOT NULL, `loadMode` TEXT, `maxQueue` INTEGER, `label` TEXT, `adapters` TEXT)");
        // Widest table, with fourteen columns. SQLite has no boolean type, so columns such as
        // backupAdEnable, disableAd and enableBid are declared INTEGER. Being nullable, any of
        // them can also hold NULL when no value was written.
        supportSQLiteDatabase.execSQL(
                "CREATE TABLE IF NOT EXISTS `ik_prod_first_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `adFormat` TEXT, `adNetwork` TEXT, `backupAdFormat` TEXT, `backupAdEnable` INTEGER, `timeOut` INTEGER, `timeExtend` INTEGER, `timeReload` INTEGER, `timeOutSoon` INTEGER, `timeOutWaitLoading` INTEGER, `enableTimeOutWaitLoading` INTEGER, `disableAd` INTEGER, `disableDataLocal` INTEGER, `enableBid` INTEGER)");
        // Key plus loadMode, maxQueue, label and adapters. This same shape is repeated for the
        // open, banner, native, reward, inter, mrec, banner inline, banner cl, native fs and audio
        // icon tables. Each has its own table and its own copy of the expected map in
        // onValidateSchema, so changing one DDL means changing only its matching map.
        supportSQLiteDatabase.execSQL(
                "CREATE TABLE IF NOT EXISTS `ik_sdk_open_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `loadMode` TEXT, `maxQueue` INTEGER, `label` TEXT, `adapters` TEXT)");
        supportSQLiteDatabase.execSQL(
                "CREATE TABLE IF NOT EXISTS `ik_sdk_banner_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `loadMode` TEXT, `maxQueue` INTEGER, `label` TEXT, `adapters` TEXT)");
        supportSQLiteDatabase.execSQL(
                "CREATE TABLE IF NOT EXISTS `ik_sdk_native_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `loadMode` TEXT, `maxQueue` INTEGER, `label` TEXT, `adapters` TEXT)");
        // Unlike most key columns, idAuto here omits NOT NULL. Its expected column in
        // onValidateSchema is therefore built with notNull false. Adding NOT NULL to this DDL
        // without changing that flag would make validation fail.
        supportSQLiteDatabase.execSQL(
                "CREATE TABLE IF NOT EXISTS `ik_sdk_backup_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT, `inter` TEXT, `banner` TEXT, `open` TEXT, `reward` TEXT, `bannerInline` TEXT, `mrec` TEXT, `bannerCollapse` TEXT, `nativeFull` TEXT)");
        supportSQLiteDatabase.execSQL(
                "CREATE TABLE IF NOT EXISTS `ik_sdk_reward_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `loadMode` TEXT, `maxQueue` INTEGER, `label` TEXT, `adapters` TEXT)");
        supportSQLiteDatabase.execSQL(
                "CREATE TABLE IF NOT EXISTS `ik_sdk_inter_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `loadMode` TEXT, `maxQueue` INTEGER, `label` TEXT, `adapters` TEXT)");
        // Key, label and data form the three-column shape shared by the prod open, prod widget,
        // prod inter, prod reward and custom ncl tables.
        supportSQLiteDatabase.execSQL(
                "CREATE TABLE IF NOT EXISTS `ik_prod_open_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `label` TEXT, `data` TEXT)");
        supportSQLiteDatabase.execSQL(
                "CREATE TABLE IF NOT EXISTS `ik_prod_widget_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `label` TEXT, `data` TEXT)");
        supportSQLiteDatabase.execSQL(
                "CREATE TABLE IF NOT EXISTS `ik_prod_inter_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `label` TEXT, `data` TEXT)");
        supportSQLiteDatabase.execSQL(
                "CREATE TABLE IF NOT EXISTS `ik_prod_reward_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `label` TEXT, `data` TEXT)");
        // Like the backup table, its key has no NOT NULL. It carries only four TEXT columns
        // besides the key.
        supportSQLiteDatabase.execSQL(
                "CREATE TABLE IF NOT EXISTS `ik_sdk_gk` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT, `inter` TEXT, `banner` TEXT, `open` TEXT, `reward` TEXT)");
        supportSQLiteDatabase.execSQL(
                "CREATE TABLE IF NOT EXISTS `ik_sdk_custom_ncl_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `label` TEXT, `data` TEXT)");
        supportSQLiteDatabase.execSQL(
                "CREATE TABLE IF NOT EXISTS `ik_sdk_mrec_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `loadMode` TEXT, `maxQueue` INTEGER, `label` TEXT, `adapters` TEXT)");
        supportSQLiteDatabase.execSQL(
                "CREATE TABLE IF NOT EXISTS `ik_sdk_banner_inline_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `loadMode` TEXT, `maxQueue` INTEGER, `label` TEXT, `adapters` TEXT)");
        supportSQLiteDatabase.execSQL(
                "CREATE TABLE IF NOT EXISTS `ik_sdk_banner_cl_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `loadMode` TEXT, `maxQueue` INTEGER, `label` TEXT, `adapters` TEXT)");
        supportSQLiteDatabase.execSQL(
                "CREATE TABLE IF NOT EXISTS `ik_sdk_native_fs_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `loadMode` TEXT, `maxQueue` INTEGER, `label` TEXT, `adapters` TEXT)");
        supportSQLiteDatabase.execSQL(
                "CREATE TABLE IF NOT EXISTS `ik_sdk_audio_icon` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `loadMode` TEXT, `maxQueue` INTEGER, `label` TEXT, `adapters` TEXT)");
        // Room's own bookkeeping table, created here instead of by an entity. dropAllTables does
        // not drop it, so it survives a destructive migration.
        supportSQLiteDatabase.execSQL(
                "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed row id 42 keeps a single identity row: running
        // createAllTables a second time overwrites the hash instead of adding a row. Room compares
        // this stored hash with the one it expects when it opens the file.
        supportSQLiteDatabase.execSQL(
                "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd5138a538077a855cdcf54bd0cc95361')");
    }

    /**
     * Removes the twenty entity tables, losing all their rows, and then tells each registered
     * callback that a destructive migration happened. Every drop uses IF EXISTS, so a file that
     * lacks some of these tables still passes through without an error.
     */
    @Override
    public final void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Drops follow creation order. No DDL above declares a foreign key, so the order does not
        // decide whether a DROP succeeds.
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `ik_sdk_user_billing_config`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `ik_sdk_data_o_lc`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `ik_prod_first_config`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `ik_sdk_open_config`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `ik_sdk_banner_config`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `ik_sdk_native_config`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `ik_sdk_backup_config`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `ik_sdk_reward_config`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `ik_sdk_inter_config`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `ik_prod_open_config`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `ik_prod_widget_config`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `ik_prod_inter_config`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `ik_prod_reward_config`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `ik_sdk_gk`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `ik_sdk_custom_ncl_config`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `ik_sdk_mrec_config`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `ik_sdk_banner_inline_config`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `ik_sdk_banner_cl_config`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `ik_sdk_native_fs_config`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `ik_sdk_audio_icon`");
        // Callbacks are read from the owner when the hook runs. A null list means there is nothing
        // to notify, and the loop is skipped.
        List list = this.roomDatabase.mCallbacks;
        if (list != null) {
            Iterator it = list.iterator();
            // Notifies in list order and only after every drop has run, so each callback sees the
            // emptied file. An exception thrown by one callback leaves the callbacks after it
            // un-notified.
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).onDestructiveMigration(supportSQLiteDatabase);
            }
        }
    }

    /**
     * Runs once when the file is first created. Room calls createAllTables before this hook, so
     * the method only forwards the event to the callbacks, each of which sees the freshly created
     * tables.
     */
    @Override
    public final void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Same null guard and list-order loop as in dropAllTables.
        List list = this.roomDatabase.mCallbacks;
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).onCreate(supportSQLiteDatabase);
            }
        }
    }

    /**
     * Publishes the opened database to its owner, initialises change tracking, and only then lets
     * the callbacks run. The order matters because callbacks may reach the database through the
     * owner.
     */
    @Override
    public final void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
        IKSdkRoomDB_Impl iKSdkRoomDB_Impl = this.roomDatabase;
        // The handle is stored first, so the tracker setup and every later callback working
        // through the owner use this same connection, not a null or stale one.
        iKSdkRoomDB_Impl.mDatabase = supportSQLiteDatabase;
        // Runs before the callbacks, so the invalidation tracker is ready by the time any callback
        // touches the database.
        iKSdkRoomDB_Impl.internalInitInvalidationTracker(supportSQLiteDatabase);
        // Same list as in the other hooks. Each callback receives the handle that was just stored.
        List list = this.roomDatabase.mCallbacks;
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).onOpen(supportSQLiteDatabase);
            }
        }
    }

    /**
     * Runs before migration steps on an upgrade. DBUtil.dropFtsSyncTriggers removes Room's FTS
     * content-sync triggers so the steps can alter tables. None of the tables created above is an
     * FTS table.
     */
    @Override
    public final void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
    }

    /**
     * Left empty: nothing runs after migration, and nothing restores triggers removed in
     * onPreMigrate.
     */
    @Override
    public final void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
    }

    /**
     * Checks the twenty tables in creation order and stops at the first mismatch. For each one it
     * builds a name-to-Column map and wraps it in a TableInfo, using the set returned by
     * TableColumns.putWithForeignKeys as foreign keys and an empty index set. It then reads the
     * real table and compares the two with equals. Success comes back only when all twenty match.
     * Otherwise the message describes the first failing table alone, so a second broken table is
     * reported only after the first one matches.
     */
    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(
            SupportSQLiteDatabase supportSQLiteDatabase) {
        // str, tableInfo and found are set together by whichever branch detects a mismatch. The
        // all-match path returns early, so the final return only ever handles a mismatch, and
        // Java's definite-assignment rule confirms every path to it sets all three.
        String str;
        TableInfo tableInfo;
        TableInfo found;
        // Initial capacities equal the column counts: 2 here, 6 and 14 for the next two tables, 5
        // for the five-column shapes, 9 for backup and 3 for the label/data tables.
        HashMap<String, TableInfo.Column> hashMap = new HashMap<>(2);
        // Column arguments are name, declared type, notNull, primary-key position and default
        // value, then one more flag. Here true and 1 describe a NOT NULL column that is the first
        // and only key column, matching PRIMARY KEY(orderId). The null default matches the DDL,
        // which has no DEFAULT clause.
        hashMap.put(
                "orderId",
                new TableInfo.Column(
                        "orderId", "TEXT", true, 1, null, 1)
        );
        // The table's last column is handed to TableColumns.putWithForeignKeys together with the
        // map, and the set it returns becomes the expected foreign-key set. Every table below uses
        // the same call with its own last DDL column and 0 as the final argument.
        HashSet billingForeignKeys = TableColumns.putWithForeignKeys(
                hashMap,
                "endDate",
                new TableInfo.Column(
                        "endDate", "TEXT", true, 0, null, 1),
                0);
        // The empty HashSet is the expected index set. An index present on the real table but not
        // declared here therefore makes the comparison fail.
        TableInfo expectedBilling = new TableInfo(
                "ik_sdk_user_billing_config",
                hashMap,
                billingForeignKeys,
                new HashSet<>(0));
        // TableInfo.read inspects the table as it exists in the file. A missing table comes back
        // without columns and fails the comparison, which is how an absent table is reported.
        TableInfo foundBilling = TableInfo.read(supportSQLiteDatabase, "ik_sdk_user_billing_config");
        // Equality covers the table name, the columns, the foreign keys and the indices. On
        // failure, both descriptions are kept for the message.
        if (!expectedBilling.equals(foundBilling)) {
            // Message prefix naming the table and, in parentheses, the entity class it maps to.
            // The expected and found descriptions are appended in the final return.
            str =
                    "ik_sdk_user_billing_config(com.dortalor.android.sdk.data.dto.sdk.data.UserBillingDetail).\n Expected:\n";
            tableInfo = expectedBilling;
            found = foundBilling;
        } else {
            // Checked only because the billing table matched, since this code sits in that
            // comparison's else branch. The same nesting holds for every later table.
            HashMap<String, TableInfo.Column> map = new HashMap<>(6);
            map.put("idAuto", new TableInfo.Column("idAuto", "INTEGER", true, 1, null, 1));
            // Worked example: validDate is declared TEXT NOT NULL, so it is built with notNull
            // true and key position 0, since it is not part of the key. If the file's validDate
            // allowed NULL, equals would return false and this table would be the one reported.
            map.put("validDate", new TableInfo.Column("validDate", "TEXT", true, 0, null, 1));
            map.put("loadMode", new TableInfo.Column("loadMode", "TEXT", false, 0, null, 1));
            map.put("maxQueue", new TableInfo.Column("maxQueue", "INTEGER", false, 0, null, 1));
            map.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, 1));
            // adapters is the last DDL column of this table, so it goes through the foreign-key
            // helper instead of a direct put.
            HashSet dataOpLocalForeignKeys = TableColumns.putWithForeignKeys(map, "adapters", new TableInfo.Column("adapters", "TEXT", false, 0, null, 1), 0);
            TableInfo expectedDataOpLocal = new TableInfo("ik_sdk_data_o_lc", map, dataOpLocalForeignKeys, new HashSet<>(0));
            TableInfo foundDataOpLocal = TableInfo.read(supportSQLiteDatabase, "ik_sdk_data_o_lc");
            if (!expectedDataOpLocal.equals(foundDataOpLocal)) {
                str =
                        "ik_sdk_data_o_lc(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkDataOpLocalDto).\n Expected:\n";
                tableInfo = expectedDataOpLocal;
                found = foundDataOpLocal;
            } else {
                // Fourteen columns. Every column except idAuto is built with notNull false, and
                // the INTEGER types match the INTEGER declarations in createAllTables.
                HashMap<String, TableInfo.Column> map2 = new HashMap<>(14);
                map2.put("idAuto", new TableInfo.Column("idAuto", "INTEGER", true, 1, null, 1));
                map2.put("adFormat", new TableInfo.Column("adFormat", "TEXT", false, 0, null, 1));
                map2.put("adNetwork", new TableInfo.Column("adNetwork", "TEXT", false, 0, null, 1));
                map2.put("backupAdFormat", new TableInfo.Column("backupAdFormat", "TEXT", false, 0, null, 1));
                map2.put("backupAdEnable", new TableInfo.Column("backupAdEnable", "INTEGER", false, 0, null, 1));
                map2.put("timeOut", new TableInfo.Column("timeOut", "INTEGER", false, 0, null, 1));
                map2.put("timeExtend", new TableInfo.Column("timeExtend", "INTEGER", false, 0, null, 1));
                map2.put("timeReload", new TableInfo.Column("timeReload", "INTEGER", false, 0, null, 1));
                map2.put("timeOutSoon", new TableInfo.Column("timeOutSoon", "INTEGER", false, 0, null, 1));
                map2.put("timeOutWaitLoading", new TableInfo.Column("timeOutWaitLoading", "INTEGER", false, 0, null, 1));
                map2.put("enableTimeOutWaitLoading", new TableInfo.Column("enableTimeOutWaitLoading", "INTEGER", false, 0, null, 1));
                map2.put("disableAd", new TableInfo.Column("disableAd", "INTEGER", false, 0, null, 1));
                map2.put("disableDataLocal", new TableInfo.Column("disableDataLocal", "INTEGER", false, 0, null, 1));
                // enableBid is the fourteenth and last DDL column, so it is the one passed to the
                // helper.
                HashSet firstAdForeignKeys = TableColumns.putWithForeignKeys(map2, "enableBid", new TableInfo.Column("enableBid", "INTEGER", false, 0, null, 1), 0);
                TableInfo expectedFirstAd = new TableInfo("ik_prod_first_config", map2, firstAdForeignKeys, new HashSet<>(0));
                TableInfo foundFirstAd = TableInfo.read(supportSQLiteDatabase, "ik_prod_first_config");
                if (!expectedFirstAd.equals(foundFirstAd)) {
                    str =
                            "ik_prod_first_config(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto).\n Expected:\n";
                    tableInfo = expectedFirstAd;
                    found = foundFirstAd;
                } else {
                    // Open config: idAuto as NOT NULL key with position 1, and four nullable
                    // columns.
                    HashMap<String, TableInfo.Column> map3 = new HashMap<>(5);
                    map3.put("idAuto", new TableInfo.Column("idAuto", "INTEGER", true, 1, null, 1));
                    map3.put("loadMode", new TableInfo.Column("loadMode", "TEXT", false, 0, null, 1));
                    map3.put("maxQueue", new TableInfo.Column("maxQueue", "INTEGER", false, 0, null, 1));
                    map3.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, 1));
                    HashSet openForeignKeys = TableColumns.putWithForeignKeys(map3, "adapters", new TableInfo.Column("adapters", "TEXT", false, 0, null, 1), 0);
                    TableInfo expectedOpen = new TableInfo("ik_sdk_open_config", map3, openForeignKeys, new HashSet<>(0));
                    TableInfo foundOpen = TableInfo.read(supportSQLiteDatabase, "ik_sdk_open_config");
                    if (!expectedOpen.equals(foundOpen)) {
                        str =
                                "ik_sdk_open_config(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkOpenDto).\n Expected:\n";
                        tableInfo = expectedOpen;
                        found = foundOpen;
                    } else {
                        // Banner config uses a map identical to the open config's but built
                        // separately. Only the table name and the message differ, so editing this
                        // map leaves the others unchanged.
                        HashMap<String, TableInfo.Column> map4 = new HashMap<>(5);
                        map4.put("idAuto", new TableInfo.Column("idAuto", "INTEGER", true, 1, null, 1));
                        map4.put("loadMode", new TableInfo.Column("loadMode", "TEXT", false, 0, null, 1));
                        map4.put("maxQueue", new TableInfo.Column("maxQueue", "INTEGER", false, 0, null, 1));
                        map4.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, 1));
                        HashSet bannerForeignKeys = TableColumns.putWithForeignKeys(map4, "adapters", new TableInfo.Column("adapters", "TEXT", false, 0, null, 1), 0);
                        TableInfo expectedBanner = new TableInfo("ik_sdk_banner_config", map4, bannerForeignKeys, new HashSet<>(0));
                        TableInfo foundBanner = TableInfo.read(supportSQLiteDatabase, "ik_sdk_banner_config");
                        if (!expectedBanner.equals(foundBanner)) {
                            str =
                                    "ik_sdk_banner_config(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerDto).\n Expected:\n";
                            tableInfo = expectedBanner;
                            found = foundBanner;
                        } else {
                            // Native config: the same five-column expectation, built afresh.
                            HashMap<String, TableInfo.Column> map5 = new HashMap<>(5);
                            map5.put("idAuto", new TableInfo.Column("idAuto", "INTEGER", true, 1, null, 1));
                            map5.put("loadMode", new TableInfo.Column("loadMode", "TEXT", false, 0, null, 1));
                            map5.put("maxQueue", new TableInfo.Column("maxQueue", "INTEGER", false, 0, null, 1));
                            map5.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, 1));
                            HashSet nativeForeignKeys = TableColumns.putWithForeignKeys(map5, "adapters", new TableInfo.Column("adapters", "TEXT", false, 0, null, 1), 0);
                            TableInfo expectedNative = new TableInfo("ik_sdk_native_config", map5, nativeForeignKeys, new HashSet<>(0));
                            TableInfo foundNative = TableInfo.read(supportSQLiteDatabase, "ik_sdk_native_config");
                            if (!expectedNative.equals(foundNative)) {
                                str =
                                        "ik_sdk_native_config(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeDto).\n Expected:\n";
                                tableInfo = expectedNative;
                                found = foundNative;
                            } else {
                                // Backup table, nine columns. idAuto is built with notNull false
                                // yet key position 1, because its DDL declares INTEGER PRIMARY KEY
                                // AUTOINCREMENT without NOT NULL.
                                HashMap<String, TableInfo.Column> map6 = new HashMap<>(9);
                                // Worked example: with notNull false here, a file whose idAuto
                                // carried NOT NULL would differ in this one flag and fail the
                                // check.
                                map6.put("idAuto", new TableInfo.Column("idAuto", "INTEGER", false, 1, null, 1));
                                map6.put("inter", new TableInfo.Column("inter", "TEXT", false, 0, null, 1));
                                map6.put("banner", new TableInfo.Column("banner", "TEXT", false, 0, null, 1));
                                map6.put("open", new TableInfo.Column("open", "TEXT", false, 0, null, 1));
                                map6.put("reward", new TableInfo.Column("reward", "TEXT", false, 0, null, 1));
                                map6.put("bannerInline", new TableInfo.Column("bannerInline", "TEXT", false, 0, null, 1));
                                map6.put("mrec", new TableInfo.Column("mrec", "TEXT", false, 0, null, 1));
                                map6.put("bannerCollapse", new TableInfo.Column("bannerCollapse", "TEXT", false, 0, null, 1));
                                // nativeFull, the ninth DDL column, is the one passed to the
                                // helper.
                                HashSet backupAdForeignKeys = TableColumns.putWithForeignKeys(map6, "nativeFull", new TableInfo.Column("nativeFull", "TEXT", false, 0, null, 1), 0);
                                TableInfo expectedBackupAd = new TableInfo("ik_sdk_backup_config", map6, backupAdForeignKeys, new HashSet<>(0));
                                TableInfo foundBackupAd = TableInfo.read(supportSQLiteDatabase, "ik_sdk_backup_config");
                                if (!expectedBackupAd.equals(foundBackupAd)) {
                                    str =
                                            "ik_sdk_backup_config(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBackupAdDto).\n Expected:\n";
                                    tableInfo = expectedBackupAd;
                                    found = foundBackupAd;
                                } else {
                                    // Reward config: same five-column expectation as the other
                                    // ad-config tables.
                                    HashMap<String, TableInfo.Column> map7 = new HashMap<>(5);
                                    map7.put("idAuto", new TableInfo.Column("idAuto", "INTEGER", true, 1, null, 1));
                                    map7.put("loadMode", new TableInfo.Column("loadMode", "TEXT", false, 0, null, 1));
                                    map7.put("maxQueue", new TableInfo.Column("maxQueue", "INTEGER", false, 0, null, 1));
                                    map7.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, 1));
                                    HashSet rewardForeignKeys = TableColumns.putWithForeignKeys(map7, "adapters", new TableInfo.Column("adapters", "TEXT", false, 0, null, 1), 0);
                                    TableInfo expectedReward = new TableInfo("ik_sdk_reward_config", map7, rewardForeignKeys, new HashSet<>(0));
                                    TableInfo foundReward = TableInfo.read(supportSQLiteDatabase, "ik_sdk_reward_config");
                                    if (!expectedReward.equals(foundReward)) {
                                        str =
                                                "ik_sdk_reward_config(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkRewardDto).\n Expected:\n";
                                        tableInfo = expectedReward;
                                        found = foundReward;
                                    } else {
                                        // Inter config: the last of the first run of five-column
                                        // tables in creation order.
                                        HashMap<String, TableInfo.Column> map8 = new HashMap<>(5);
                                        map8.put("idAuto", new TableInfo.Column("idAuto", "INTEGER", true, 1, null, 1));
                                        map8.put("loadMode", new TableInfo.Column("loadMode", "TEXT", false, 0, null, 1));
                                        map8.put("maxQueue", new TableInfo.Column("maxQueue", "INTEGER", false, 0, null, 1));
                                        map8.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, 1));
                                        HashSet interForeignKeys = TableColumns.putWithForeignKeys(map8, "adapters", new TableInfo.Column("adapters", "TEXT", false, 0, null, 1), 0);
                                        TableInfo expectedInter = new TableInfo("ik_sdk_inter_config", map8, interForeignKeys, new HashSet<>(0));
                                        TableInfo foundInter = TableInfo.read(supportSQLiteDatabase, "ik_sdk_inter_config");
                                        if (!expectedInter.equals(foundInter)) {
                                            str =
                                                    "ik_sdk_inter_config(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkInterDto).\n Expected:\n";
                                            tableInfo = expectedInter;
                                            found = foundInter;
                                        } else {
                                            // Prod open table: three columns, idAuto as NOT NULL
                                            // key plus nullable label and data.
                                            HashMap<String, TableInfo.Column> map9 = new HashMap<>(3);
                                            map9.put("idAuto", new TableInfo.Column("idAuto", "INTEGER", true, 1, null, 1));
                                            map9.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, 1));
                                            HashSet prodOpenForeignKeys = TableColumns.putWithForeignKeys(map9, "data", new TableInfo.Column("data", "TEXT", false, 0, null, 1), 0);
                                            TableInfo expectedProdOpen = new TableInfo("ik_prod_open_config", map9, prodOpenForeignKeys, new HashSet<>(0));
                                            TableInfo foundProdOpen = TableInfo.read(supportSQLiteDatabase, "ik_prod_open_config");
                                            if (!expectedProdOpen.equals(foundProdOpen)) {
                                                str =
                                                        "ik_prod_open_config(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdOpenDto).\n Expected:\n";
                                                tableInfo = expectedProdOpen;
                                                found = foundProdOpen;
                                            } else {
                                                // Prod widget: same three-column expectation as the
                                                // prod open table.
                                                HashMap<String, TableInfo.Column> map10 = new HashMap<>(3);
                                                map10.put("idAuto", new TableInfo.Column("idAuto", "INTEGER", true, 1, null, 1));
                                                map10.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, 1));
                                                HashSet prodWidgetForeignKeys = TableColumns.putWithForeignKeys(map10, "data", new TableInfo.Column("data", "TEXT", false, 0, null, 1), 0);
                                                TableInfo expectedProdWidget = new TableInfo("ik_prod_widget_config", map10, prodWidgetForeignKeys, new HashSet<>(0));
                                                TableInfo foundProdWidget = TableInfo.read(supportSQLiteDatabase, "ik_prod_widget_config");
                                                if (!expectedProdWidget.equals(foundProdWidget)) {
                                                    str =
                                                            "ik_prod_widget_config(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDto).\n Expected:\n";
                                                    tableInfo = expectedProdWidget;
                                                    found = foundProdWidget;
                                                } else {
                                                    // Prod inter: same three-column expectation.
                                                    HashMap<String, TableInfo.Column> map11 = new HashMap<>(3);
                                                    map11.put("idAuto", new TableInfo.Column("idAuto", "INTEGER", true, 1, null, 1));
                                                    map11.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, 1));
                                                    HashSet prodInterForeignKeys = TableColumns.putWithForeignKeys(map11, "data", new TableInfo.Column("data", "TEXT", false, 0, null, 1), 0);
                                                    TableInfo expectedProdInter = new TableInfo("ik_prod_inter_config", map11, prodInterForeignKeys, new HashSet<>(0));
                                                    TableInfo foundProdInter = TableInfo.read(supportSQLiteDatabase, "ik_prod_inter_config");
                                                    if (!expectedProdInter.equals(foundProdInter)) {
                                                        str =
                                                                "ik_prod_inter_config(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdInterDto).\n Expected:\n";
                                                        tableInfo = expectedProdInter;
                                                        found = foundProdInter;
                                                    } else {
                                                        // Prod reward: same three-column expectation, last
                                                        // of the four prod tables.
                                                        HashMap<String, TableInfo.Column> map12 = new HashMap<>(3);
                                                        map12.put("idAuto", new TableInfo.Column("idAuto", "INTEGER", true, 1, null, 1));
                                                        map12.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, 1));
                                                        HashSet prodRewardForeignKeys = TableColumns.putWithForeignKeys(map12, "data", new TableInfo.Column("data", "TEXT", false, 0, null, 1), 0);
                                                        TableInfo expectedProdReward = new TableInfo("ik_prod_reward_config", map12, prodRewardForeignKeys, new HashSet<>(0));
                                                        TableInfo foundProdReward = TableInfo.read(supportSQLiteDatabase, "ik_prod_reward_config");
                                                        if (!expectedProdReward.equals(foundProdReward)) {
                                                            str =
                                                                    "ik_prod_reward_config(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdRewardDto).\n Expected:\n";
                                                            tableInfo = expectedProdReward;
                                                            found = foundProdReward;
                                                        } else {
                                                            // Gk table: five columns with idAuto built notNull
                                                            // false, matching a DDL that omits NOT NULL, as in
                                                            // the backup table.
                                                            HashMap<String, TableInfo.Column> map13 = new HashMap<>(5);
                                                            map13.put("idAuto", new TableInfo.Column("idAuto", "INTEGER", false, 1, null, 1));
                                                            map13.put("inter", new TableInfo.Column("inter", "TEXT", false, 0, null, 1));
                                                            map13.put("banner", new TableInfo.Column("banner", "TEXT", false, 0, null, 1));
                                                            map13.put("open", new TableInfo.Column("open", "TEXT", false, 0, null, 1));
                                                            // reward is the last DDL column of this table and
                                                            // goes to the helper.
                                                            HashSet gkAdForeignKeys = TableColumns.putWithForeignKeys(map13, "reward", new TableInfo.Column("reward", "TEXT", false, 0, null, 1), 0);
                                                            TableInfo expectedGkAd = new TableInfo("ik_sdk_gk", map13, gkAdForeignKeys, new HashSet<>(0));
                                                            TableInfo foundGkAd = TableInfo.read(supportSQLiteDatabase, "ik_sdk_gk");
                                                            if (!expectedGkAd.equals(foundGkAd)) {
                                                                str =
                                                                        "ik_sdk_gk(com.dortalor.android.sdk.data.dto.sdk.IKGkAdDto).\n Expected:\n";
                                                                tableInfo = expectedGkAd;
                                                                found = foundGkAd;
                                                            } else {
                                                                // Custom ncl table: the key, label and data shape
                                                                // again.
                                                                HashMap<String, TableInfo.Column> map14 = new HashMap<>(3);
                                                                map14.put("idAuto", new TableInfo.Column("idAuto", "INTEGER", true, 1, null, 1));
                                                                map14.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, 1));
                                                                HashSet customNclForeignKeys = TableColumns.putWithForeignKeys(map14, "data", new TableInfo.Column("data", "TEXT", false, 0, null, 1), 0);
                                                                TableInfo expectedCustomNcl = new TableInfo("ik_sdk_custom_ncl_config", map14, customNclForeignKeys, new HashSet<>(0));
                                                                TableInfo foundCustomNcl = TableInfo.read(supportSQLiteDatabase, "ik_sdk_custom_ncl_config");
                                                                if (!expectedCustomNcl.equals(foundCustomNcl)) {
                                                                    str =
                                                                            "ik_sdk_custom_ncl_config(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkCustomNCLDto).\n Expected:\n";
                                                                    tableInfo = expectedCustomNcl;
                                                                    found = foundCustomNcl;
                                                                } else {
                                                                    // Mrec config: five-column shape with nullable
                                                                    // loadMode, maxQueue, label and adapters.
                                                                    HashMap<String, TableInfo.Column> map15 = new HashMap<>(5);
                                                                    map15.put("idAuto", new TableInfo.Column("idAuto", "INTEGER", true, 1, null, 1));
                                                                    map15.put("loadMode", new TableInfo.Column("loadMode", "TEXT", false, 0, null, 1));
                                                                    map15.put("maxQueue", new TableInfo.Column("maxQueue", "INTEGER", false, 0, null, 1));
                                                                    map15.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, 1));
                                                                    HashSet mrecForeignKeys = TableColumns.putWithForeignKeys(map15, "adapters", new TableInfo.Column("adapters", "TEXT", false, 0, null, 1), 0);
                                                                    TableInfo expectedMrec = new TableInfo("ik_sdk_mrec_config", map15, mrecForeignKeys, new HashSet<>(0));
                                                                    TableInfo foundMrec = TableInfo.read(supportSQLiteDatabase, "ik_sdk_mrec_config");
                                                                    if (!expectedMrec.equals(foundMrec)) {
                                                                        str =
                                                                                "ik_sdk_mrec_config(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkMRECDto).\n Expected:\n";
                                                                        tableInfo = expectedMrec;
                                                                        found = foundMrec;
                                                                    } else {
                                                                        // Banner inline config: the same five-column shape.
                                                                        HashMap<String, TableInfo.Column> map16 = new HashMap<>(5);
                                                                        map16.put("idAuto", new TableInfo.Column("idAuto", "INTEGER", true, 1, null, 1));
                                                                        map16.put("loadMode", new TableInfo.Column("loadMode", "TEXT", false, 0, null, 1));
                                                                        map16.put("maxQueue", new TableInfo.Column("maxQueue", "INTEGER", false, 0, null, 1));
                                                                        map16.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, 1));
                                                                        HashSet bannerInlineForeignKeys = TableColumns.putWithForeignKeys(map16, "adapters", new TableInfo.Column("adapters", "TEXT", false, 0, null, 1), 0);
                                                                        TableInfo expectedBannerInline = new TableInfo("ik_sdk_banner_inline_config", map16, bannerInlineForeignKeys, new HashSet<>(0));
                                                                        TableInfo foundBannerInline = TableInfo.read(supportSQLiteDatabase, "ik_sdk_banner_inline_config");
                                                                        if (!expectedBannerInline.equals(foundBannerInline)) {
                                                                            str =
                                                                                    "ik_sdk_banner_inline_config(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerInlineDto).\n Expected:\n";
                                                                            tableInfo = expectedBannerInline;
                                                                            found = foundBannerInline;
                                                                        } else {
                                                                            // Banner cl config: the same five-column shape.
                                                                            HashMap<String, TableInfo.Column> map17 = new HashMap<>(5);
                                                                            map17.put("idAuto", new TableInfo.Column("idAuto", "INTEGER", true, 1, null, 1));
                                                                            map17.put("loadMode", new TableInfo.Column("loadMode", "TEXT", false, 0, null, 1));
                                                                            map17.put("maxQueue", new TableInfo.Column("maxQueue", "INTEGER", false, 0, null, 1));
                                                                            map17.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, 1));
                                                                            HashSet bannerCollapseForeignKeys = TableColumns.putWithForeignKeys(map17, "adapters", new TableInfo.Column("adapters", "TEXT", false, 0, null, 1), 0);
                                                                            TableInfo expectedBannerCollapse = new TableInfo("ik_sdk_banner_cl_config", map17, bannerCollapseForeignKeys, new HashSet<>(0));
                                                                            TableInfo foundBannerCollapse = TableInfo.read(supportSQLiteDatabase, "ik_sdk_banner_cl_config");
                                                                            if (!expectedBannerCollapse.equals(foundBannerCollapse)) {
                                                                                str =
                                                                                        "ik_sdk_banner_cl_config(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerCollapseDto).\n Expected:\n";
                                                                                tableInfo = expectedBannerCollapse;
                                                                                found = foundBannerCollapse;
                                                                            } else {
                                                                                // Native fs config: the same five-column shape.
                                                                                HashMap<String, TableInfo.Column> map18 = new HashMap<>(5);
                                                                                map18.put("idAuto", new TableInfo.Column("idAuto", "INTEGER", true, 1, null, 1));
                                                                                map18.put("loadMode", new TableInfo.Column("loadMode", "TEXT", false, 0, null, 1));
                                                                                map18.put("maxQueue", new TableInfo.Column("maxQueue", "INTEGER", false, 0, null, 1));
                                                                                map18.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, 1));
                                                                                HashSet nativeFullScreenForeignKeys = TableColumns.putWithForeignKeys(map18, "adapters", new TableInfo.Column("adapters", "TEXT", false, 0, null, 1), 0);
                                                                                TableInfo expectedNativeFullScreen = new TableInfo("ik_sdk_native_fs_config", map18, nativeFullScreenForeignKeys, new HashSet<>(0));
                                                                                TableInfo foundNativeFullScreen = TableInfo.read(supportSQLiteDatabase, "ik_sdk_native_fs_config");
                                                                                if (!expectedNativeFullScreen.equals(foundNativeFullScreen)) {
                                                                                    str =
                                                                                            "ik_sdk_native_fs_config(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeFullScreenDto).\n Expected:\n";
                                                                                    tableInfo = expectedNativeFullScreen;
                                                                                    found = foundNativeFullScreen;
                                                                                } else {
                                                                                    // Audio icon: last table in creation order, so its
                                                                                    // check is the last that can fail.
                                                                                    HashMap<String, TableInfo.Column> map19 = new HashMap<>(5);
                                                                                    map19.put("idAuto", new TableInfo.Column("idAuto", "INTEGER", true, 1, null, 1));
                                                                                    map19.put("loadMode", new TableInfo.Column("loadMode", "TEXT", false, 0, null, 1));
                                                                                    map19.put("maxQueue", new TableInfo.Column("maxQueue", "INTEGER", false, 0, null, 1));
                                                                                    map19.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, 1));
                                                                                    HashSet audioIconForeignKeys = TableColumns.putWithForeignKeys(map19, "adapters", new TableInfo.Column("adapters", "TEXT", false, 0, null, 1), 0);
                                                                                    TableInfo expectedAudioIcon = new TableInfo("ik_sdk_audio_icon", map19, audioIconForeignKeys, new HashSet<>(0));
                                                                                    TableInfo foundAudioIcon = TableInfo.read(supportSQLiteDatabase, "ik_sdk_audio_icon");
                                                                                    if (!expectedAudioIcon.equals(foundAudioIcon)) {
                                                                                        str =
                                                                                                "ik_sdk_audio_icon(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkAudioIconDto).\n Expected:\n";
                                                                                        tableInfo = expectedAudioIcon;
                                                                                        found = foundAudioIcon;
                                                                                    } else {
                                                                                        // Reached only when all twenty tables matched. A
                                                                                        // valid result carries no message.
                                                                                        return new RoomOpenHelper.ValidationResult(true, null);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Builds the failure result for the first table that did not match.
        // SchemaDiffMessages.buildDiffMessage receives the prefix, the expected TableInfo, a Found
        // label and the TableInfo read from the file, and its text becomes the result's message.
        // Room treats an invalid result as an error instead of using the database.
        return new RoomOpenHelper.ValidationResult(
                false,
                SchemaDiffMessages.buildDiffMessage(
                        str,
                        tableInfo,
                        "\n Found:\n",
                        found));
    }
}

/*
 * Implements the Room database that stores app feature records in a single `Features` table keyed
 * by `mobileFeatureId`. When the open helper built by createOpenHelper first creates the file, the
 * inner delegate builds the table and records a schema hash. On later opens Room checks that hash,
 * and the delegate's onValidateSchema compares the live table against the expected columns. onOpen
 * hands the connection to the base class and starts change tracking for `Features`. The DAO is
 * created lazily, once per database instance, and shared by all callers.
 */
package ru.cylara.core.db.impl;

import android.content.Context;

import app.database.FeatureDaoImpl;
import app.database.SyncStore;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import androidx.room.migration.Migration;

import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;


import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppFeaturesDatabase_Impl extends AppFeaturesDatabase {
    /**
     * Volatile so the unlocked read in getFeatureDao sees a fully constructed DAO.
     */
    public volatile FeatureDaoImpl featureDao;

    /** Creates, drops, opens and validates the `Features` table schema. */
    public class FeaturesOpenHelperDelegate extends RoomOpenHelper.Delegate {
        public FeaturesOpenHelperDelegate(int i) {
            // Declares Room schema version 1; opening a file with another version needs a
            // migration from the configuration.
            super(1);
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public final void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase supportSQLiteDatabase) {
            // Every column is NOT NULL and the primary key is the only constraint, with no indices
            // or foreign keys, matching what onValidateSchema expects.
            supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `Features` (`mobileFeatureId` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `sortIndex` INTEGER NOT NULL, `imageUrl` TEXT NOT NULL, `darkImageUrl` TEXT NOT NULL, PRIMARY KEY(`mobileFeatureId`))");
            supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // Room's metadata row uses the fixed id 42, and INSERT OR REPLACE keeps it a single
            // row. The hash must equal the identity hash passed to RoomOpenHelper in
            // createOpenHelper, or Room rejects the file on open.
            supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a79130d76210128cab4a9896bac800b2')");
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public final void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase supportSQLiteDatabase) {
            supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `Features`");
            AppFeaturesDatabase_Impl appFeaturesDatabase_Impl = AppFeaturesDatabase_Impl.this;
            List<? extends RoomDatabase.Callback> list = appFeaturesDatabase_Impl.mCallbacks;
            if (list != null) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    appFeaturesDatabase_Impl.mCallbacks.get(i).getClass();
                }
            }
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public final void onCreate(androidx.sqlite.db.SupportSQLiteDatabase supportSQLiteDatabase) {
            AppFeaturesDatabase_Impl appFeaturesDatabase_Impl = AppFeaturesDatabase_Impl.this;
            List<? extends RoomDatabase.Callback> list = appFeaturesDatabase_Impl.mCallbacks;
            if (list != null) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    appFeaturesDatabase_Impl.mCallbacks.get(i).getClass();
                }
            }
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public final void onOpen(androidx.sqlite.db.SupportSQLiteDatabase supportSQLiteDatabase) {
            // Stored before tracker setup and callbacks so that both work against this same
            // connection.
            AppFeaturesDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
            // Sets up change tracking on this connection so observers of `Features` are notified
            // after writes.
            AppFeaturesDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
            List<? extends RoomDatabase.Callback> list = AppFeaturesDatabase_Impl.this.mCallbacks;
            if (list != null) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    AppFeaturesDatabase_Impl.this.mCallbacks.get(i).onOpen(supportSQLiteDatabase);
                }
            }
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public final void onPostMigrate(final androidx.sqlite.db.SupportSQLiteDatabase db) {
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public final void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase supportSQLiteDatabase) {
            // Clears Room's full-text sync triggers before migration steps alter tables.
            androidx.room.util.DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public final RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase supportSQLiteDatabase) {
            HashMap h = new HashMap(6);
            // Column arguments are name, SQL type, not-null flag, primary key position (1 here, 0
            // for every other column), default value and origin marker.
            h.put("mobileFeatureId", new TableInfo.Column("mobileFeatureId", "INTEGER", true, 1, null, 1));
            h.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
            h.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
            h.put("sortIndex", new TableInfo.Column("sortIndex", "INTEGER", true, 0, null, 1));
            h.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, 1));
            h.put("darkImageUrl", new TableInfo.Column("darkImageUrl", "TEXT", true, 0, null, 1));
            HashSet i = new HashSet(0);
            // The two empty sets mean no foreign keys and no indices are expected, so an extra
            // index on the device table makes equals fail.
            TableInfo tableInfo = new TableInfo("Features", h, i, new HashSet(0));
            TableInfo read = TableInfo.read(supportSQLiteDatabase, "Features");
            // For example, if the device table had `imageUrl` nullable, the not-null flags differ,
            // equals is false, and the message below lists both layouts.
            if (tableInfo.equals(read)) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
            return new RoomOpenHelper.ValidationResult(false, "Features(ru.cylara.core.db.impl.entities.AppFeatureEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
        }
    }

    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, so there are no shadow tables or views, and only `Features` is
        // tracked.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "Features");
    }

    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        // Throws when called on the main thread, because the delete and VACUUM below block.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            db.execSQL("DELETE FROM `Features`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // Runs after the transaction closes so that WAL content is written into the main file
            // before compaction.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction; if the caller holds an outer transaction,
            // endTransaction leaves it open and this step is skipped.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The delegate supplies the schema steps, and the two hashes are the current identity hash
        // and a legacy hash that Room also accepts.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new FeaturesOpenHelperDelegate(1), "a79130d76210128cab4a9896bac800b2", "a24f4d1fb08515c18d3971b9ae0c05a0");
        Context context = databaseConfiguration.context;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        // Room's helper is passed as the callback, so the factory's open events reach the delegate
        // through it.
        return databaseConfiguration.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(context, databaseConfiguration.name, roomOpenHelper, false, false));
    }

    @Override // androidx.room.RoomDatabase
    public final List<Migration> getAutoMigrations(Map linkedHashMap) {
        // No auto migrations are defined; the map argument is not consulted.
        return Arrays.asList(new Migration[0]);
    }

    @Override // androidx.room.RoomDatabase
    public final Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // SyncStore, the DAO type, needs no type converters.
        hashMap.put(SyncStore.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final SyncStore getFeatureDao() {
        FeatureDaoImpl featureDaoImpl;
        // Fast path that skips locking once the DAO exists.
        if (this.featureDao != null) {
            return this.featureDao;
        }
        synchronized (this) {
            // Rechecked under the lock so two threads that both passed the first check create only
            // one DAO.
            if (this.featureDao == null) {
                this.featureDao = new FeatureDaoImpl(this);
            }
            featureDaoImpl = this.featureDao;
        }
        return featureDaoImpl;
    }
}

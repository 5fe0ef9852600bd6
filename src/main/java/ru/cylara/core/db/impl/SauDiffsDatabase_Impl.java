/*
 * Defines a Room SQLite database at schema version 7 with nine tables: seven change-record tables
 * keyed by a text uuid, plus one table keyed by project id and one keyed by a single integer
 * column. createOpenHelper gives Room a delegate that creates, drops, validates and opens this
 * schema, then wraps it in the open-helper factory from the configuration.
 * createInvalidationTracker registers the same nine tables so observers are told about writes, and
 * clearAllTables empties them inside one transaction. Each DAO getter builds its DAO once, under a
 * lock on this instance, and caches it in a volatile field, so every caller gets the same DAO for
 * this database.
 */
package ru.cylara.core.db.impl;

import android.content.Context;



import app.callbacks.ItemCallbackA;
import app.callbacks.ChecklistDiffDaoImpl;
import app.callbacks.ItemCallbackC;
import app.callbacks.FileDiffDaoImpl;
import app.callbacks.ItemCallbackE;
import app.callbacks.NotificationDiffDaoImpl;
import app.callbacks.ProjectDataDiffDao;
import app.callbacks.ItemCallbackI;
import app.callbacks.ProjectStatusDiffDaoImpl;
import app.callbacks.ItemCallbackG;
import app.callbacks.SyncOrderDao;
import app.callbacks.SelectionState;
import app.callbacks.TaskDataDiffDao;
import app.callbacks.ItemCallbackM;
import app.callbacks.UserDataDiffDao;
import app.callbacks.ItemCallbackO;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The warnings are suppressed for the raw HashSet and raw List/Map types used below and for
 * deprecated Room APIs. The class keeps one cached DAO per field, and those DAOs run their work
 * through this instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SauDiffsDatabase_Impl extends SauDiffsDatabase {
  // Filled by getEighthDiffDao and null until that first call. It is volatile so the getter's
  // unlocked read sees an instance that was fully built under the lock.
  public volatile UserDataDiffDao userDataDiffDao;

  // Filled by getFifthDiffDao and returned through its ItemCallbackI return type.
  public volatile ProjectDataDiffDao projectDataDiffDao;

  // Filled by getSeventhDiffDao, which declares ItemCallbackM as its return type.
  public volatile TaskDataDiffDao taskDataDiffDao;

  // Filled by getSecondDiffDao, which declares ItemCallbackC as its return type.
  public volatile FileDiffDaoImpl fileDiffDao;

  // Filled by getFourthDiffDao, which declares ItemCallbackG as its return type.
  public volatile ProjectStatusDiffDaoImpl projectStatusDiffDao;

  // Filled by getThirdDiffDao, which declares ItemCallbackE as its return type.
  public volatile NotificationDiffDaoImpl notificationDiffDao;

  // Filled by getSixthDiffDao, which declares SelectionState as its return type.
  public volatile SyncOrderDao syncOrderDao;

  // Filled by getFirstDiffDao, which declares ItemCallbackA as its return type.
  public volatile ChecklistDiffDaoImpl checklistDiffDao;

  // Room calls this once while building the database. The helper it returns does not open the file
  // yet; the delegate callbacks below run when a connection is first requested.
  @Override
  public final androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(final androidx.room.DatabaseConfiguration config) {
    // The 7 passed to the delegate is the schema version. Room compares it with the version stored
    // in the file to decide between creating, migrating and just opening. The two hash strings
    // passed after the delegate are what the identity row in room_master_table is checked against.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(7) {
      @Override
      public final void createAllTables(final androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Runs only for a new file. IF NOT EXISTS lets a rerun after a partial create succeed.
        // Every change table has uuid as its primary key and NOT NULL timestamp and action
        // columns. Other columns accept null unless marked NOT NULL, and each definition must
        // match onValidateSchema column for column, or opening fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UserDataDiffs` (`uuid` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `action` TEXT NOT NULL, `userId` INTEGER NOT NULL, `name` TEXT, `photoUrl` TEXT, `uiTimeZone` TEXT, `uiTimeZoneOffset` INTEGER, `uiFirstWeekDay` INTEGER, `uiLang` TEXT, PRIMARY KEY(`uuid`))");
        // syncTeam and syncColumns are NOT NULL here, unlike the other optional project fields, so
        // every insert into this table must supply both.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ProjectDataDiffs` (`uuid` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `action` TEXT NOT NULL, `projectId` TEXT NOT NULL, `name` TEXT, `description` TEXT, `ownerId` INTEGER, `defaultView` TEXT, `showDone` INTEGER, `syncTeam` INTEGER NOT NULL, `syncColumns` INTEGER NOT NULL, `color` TEXT, PRIMARY KEY(`uuid`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `TaskDataDiffs` (`uuid` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `action` TEXT NOT NULL, `taskId` TEXT NOT NULL, `name` TEXT, `projectId` TEXT, `projectStatusId` TEXT, `creationDate` TEXT, `description` TEXT, `ownerId` INTEGER, `teamId` INTEGER, `planDate` TEXT, `factDate` TEXT, `remindDate` TEXT, `repeatType` INTEGER, `repeatRule` TEXT, `factArrayDate` TEXT, PRIMARY KEY(`uuid`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `FileDataDiffs` (`uuid` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `action` TEXT NOT NULL, `fileId` TEXT NOT NULL, `taskId` TEXT, `documentId` INTEGER, `name` TEXT, `url` TEXT, `isLink` INTEGER, PRIMARY KEY(`uuid`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ProjectStatusDiffs` (`uuid` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `action` TEXT NOT NULL, `id` TEXT NOT NULL, `projectId` TEXT NOT NULL, `name` TEXT, `sortIndex` INTEGER, PRIMARY KEY(`uuid`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationDataDiffs` (`uuid` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `action` TEXT NOT NULL, `notificationId` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
        // projectId is the whole primary key, so the table can hold at most one row per project
        // id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SyncTasksOrders` (`projectId` TEXT NOT NULL, PRIMARY KEY(`projectId`))");
        // A column declared INTEGER PRIMARY KEY is the SQLite rowid alias. Inserting null into it
        // therefore gets a new rowid instead of a stored null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SyncProjectsOrder` (`needToSyncProjectsOrder` INTEGER, PRIMARY KEY(`needToSyncProjectsOrder`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ChecklistDataDiffs` (`uuid` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `action` TEXT NOT NULL, `projectId` TEXT NOT NULL, `taskId` TEXT NOT NULL, `checklistId` TEXT NOT NULL, `name` TEXT, `isDone` INTEGER, PRIMARY KEY(`uuid`))");
        // Room keeps its identity hash in this bookkeeping table. It is not one of the nine
        // tracked tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one identity row. On later opens Room
        // compares this value with the hash given to the helper and refuses a file whose schema
        // identity differs.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5939ac1cffa83a9be3488a88f7dd92e4')");
      }

      // Used for a destructive fallback. It drops the nine tables but leaves room_master_table
      // alone, because createAllTables overwrites its single row right after.
      @Override
      public final void dropAllTables(final androidx.sqlite.db.SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `UserDataDiffs`");
        db.execSQL("DROP TABLE IF EXISTS `ProjectDataDiffs`");
        db.execSQL("DROP TABLE IF EXISTS `TaskDataDiffs`");
        db.execSQL("DROP TABLE IF EXISTS `FileDataDiffs`");
        db.execSQL("DROP TABLE IF EXISTS `ProjectStatusDiffs`");
        db.execSQL("DROP TABLE IF EXISTS `NotificationDataDiffs`");
        db.execSQL("DROP TABLE IF EXISTS `SyncTasksOrders`");
        db.execSQL("DROP TABLE IF EXISTS `SyncProjectsOrder`");
        db.execSQL("DROP TABLE IF EXISTS `ChecklistDataDiffs`");
        final List<?> _callbacks = SauDiffsDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            SauDiffsDatabase_Impl.this.mCallbacks.get(_i).getClass();
          }
        }
      }

      // Runs once, after createAllTables, on a newly created file.
      @Override
      public final void onCreate(final androidx.sqlite.db.SupportSQLiteDatabase db) {
        final List<?> _callbacks = SauDiffsDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            SauDiffsDatabase_Impl.this.mCallbacks.get(_i).getClass();
          }
        }
      }

      // Runs on every open, after any create or migration has finished and the schema has been
      // validated.
      @Override
      public final void onOpen(final androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Storing the connection first lets the base class's transaction and query helpers work
        // before any callback runs.
        SauDiffsDatabase_Impl.this.mDatabase = db;
        // Sets up the invalidation tracker on this connection. Doing this before the callbacks
        // means writes made in their onOpen are already observed.
        SauDiffsDatabase_Impl.this.internalInitInvalidationTracker(db);
        final List<?> _callbacks = SauDiffsDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            // Callbacks from the builder are told about the open in the order they were
            // registered.
            SauDiffsDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // There is nothing to restore after a migration, because no FTS tables or triggers are
      // declared in createAllTables.
      @Override
      public final void onPostMigrate(final androidx.sqlite.db.SupportSQLiteDatabase db) {
      }

      @Override
      public final void onPreMigrate(final androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Removes any leftover FTS content-sync triggers before migration statements run, so that
        // table changes made by a migration do not fire them.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
      }

      // Checks the tables in the same order they are created. Each expected Column gives the name,
      // the type affinity, whether NOT NULL is required and the primary-key position (1 for the
      // key column, 0 otherwise). Each expected TableInfo is compared with TableInfo.read from the
      // live file. The first mismatch returns false, and Room then stops the open with the
      // message. Tables after a mismatch are not checked.
      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(
          final androidx.sqlite.db.SupportSQLiteDatabase db) {
        // The map capacity equals the table's column count, ten here. For example, a file where
        // uiLang were NOT NULL would read back notNull true, equals would fail, and the open would
        // be rejected.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsUserDataDiffs = new HashMap<String, androidx.room.util.TableInfo.Column>(10);
        _columnsUserDataDiffs.put("uuid", new androidx.room.util.TableInfo.Column("uuid", "TEXT", true, 1, null, 1));
        _columnsUserDataDiffs.put("timestamp", new androidx.room.util.TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        _columnsUserDataDiffs.put("action", new androidx.room.util.TableInfo.Column("action", "TEXT", true, 0, null, 1));
        _columnsUserDataDiffs.put("userId", new androidx.room.util.TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
        _columnsUserDataDiffs.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsUserDataDiffs.put("photoUrl", new androidx.room.util.TableInfo.Column("photoUrl", "TEXT", false, 0, null, 1));
        _columnsUserDataDiffs.put("uiTimeZone", new androidx.room.util.TableInfo.Column("uiTimeZone", "TEXT", false, 0, null, 1));
        _columnsUserDataDiffs.put("uiTimeZoneOffset", new androidx.room.util.TableInfo.Column("uiTimeZoneOffset", "INTEGER", false, 0, null, 1));
        _columnsUserDataDiffs.put("uiFirstWeekDay", new androidx.room.util.TableInfo.Column("uiFirstWeekDay", "INTEGER", false, 0, null, 1));
        _columnsUserDataDiffs.put("uiLang", new androidx.room.util.TableInfo.Column("uiLang", "TEXT", false, 0, null, 1));
        // No foreign keys or indices are declared, so the expected table info has none to match.
        final HashSet _foreignKeysUserDataDiffs = new HashSet(0);
        final HashSet _indicesUserDataDiffs = new HashSet(0);
        final androidx.room.util.TableInfo _infoUserDataDiffs = new androidx.room.util.TableInfo("UserDataDiffs", _columnsUserDataDiffs, _foreignKeysUserDataDiffs, _indicesUserDataDiffs);
        // Reads the actual column, foreign-key and index data of the existing table from the open
        // file.
        final androidx.room.util.TableInfo _existingUserDataDiffs = androidx.room.util.TableInfo.read(db, "UserDataDiffs");
        if (!_infoUserDataDiffs.equals(_existingUserDataDiffs)) {
          // The message names the table and its entity class, then prints the expected and found
          // descriptions so the differing column can be seen.
          return new RoomOpenHelper.ValidationResult(false, "UserDataDiffs(ru.cylara.core.db.impl.entities.sync.UserDiffDataEntity).\n"
                  + " Expected:\n" + _infoUserDataDiffs + "\n"
                  + " Found:\n" + _existingUserDataDiffs);
        }
        // Twelve columns. This is the only table besides the key columns where a non-text flag,
        // syncTeam or syncColumns, must be non-null. A nullable syncTeam left by a migration would
        // fail here.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsProjectDataDiffs = new HashMap<String, androidx.room.util.TableInfo.Column>(12);
        _columnsProjectDataDiffs.put("uuid", new androidx.room.util.TableInfo.Column("uuid", "TEXT", true, 1, null, 1));
        _columnsProjectDataDiffs.put("timestamp", new androidx.room.util.TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        _columnsProjectDataDiffs.put("action", new androidx.room.util.TableInfo.Column("action", "TEXT", true, 0, null, 1));
        _columnsProjectDataDiffs.put("projectId", new androidx.room.util.TableInfo.Column("projectId", "TEXT", true, 0, null, 1));
        _columnsProjectDataDiffs.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsProjectDataDiffs.put("description", new androidx.room.util.TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsProjectDataDiffs.put("ownerId", new androidx.room.util.TableInfo.Column("ownerId", "INTEGER", false, 0, null, 1));
        _columnsProjectDataDiffs.put("defaultView", new androidx.room.util.TableInfo.Column("defaultView", "TEXT", false, 0, null, 1));
        _columnsProjectDataDiffs.put("showDone", new androidx.room.util.TableInfo.Column("showDone", "INTEGER", false, 0, null, 1));
        _columnsProjectDataDiffs.put("syncTeam", new androidx.room.util.TableInfo.Column("syncTeam", "INTEGER", true, 0, null, 1));
        _columnsProjectDataDiffs.put("syncColumns", new androidx.room.util.TableInfo.Column("syncColumns", "INTEGER", true, 0, null, 1));
        _columnsProjectDataDiffs.put("color", new androidx.room.util.TableInfo.Column("color", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysProjectDataDiffs = new HashSet(0);
        final HashSet _indicesProjectDataDiffs = new HashSet(0);
        final androidx.room.util.TableInfo _infoProjectDataDiffs = new androidx.room.util.TableInfo("ProjectDataDiffs", _columnsProjectDataDiffs, _foreignKeysProjectDataDiffs, _indicesProjectDataDiffs);
        final androidx.room.util.TableInfo _existingProjectDataDiffs = androidx.room.util.TableInfo.read(db, "ProjectDataDiffs");
        if (!_infoProjectDataDiffs.equals(_existingProjectDataDiffs)) {
          return new RoomOpenHelper.ValidationResult(false, "ProjectDataDiffs(ru.cylara.core.db.impl.entities.sync.ProjectDiffDataEntity).\n"
                  + " Expected:\n" + _infoProjectDataDiffs + "\n"
                  + " Found:\n" + _existingProjectDataDiffs);
        }
        // Seventeen columns. Beyond the common three, only taskId must be non-null. Dates and
        // repeatRule are stored as TEXT, and repeatType, ownerId and teamId as nullable INTEGER.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsTaskDataDiffs = new HashMap<String, androidx.room.util.TableInfo.Column>(17);
        _columnsTaskDataDiffs.put("uuid", new androidx.room.util.TableInfo.Column("uuid", "TEXT", true, 1, null, 1));
        _columnsTaskDataDiffs.put("timestamp", new androidx.room.util.TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        _columnsTaskDataDiffs.put("action", new androidx.room.util.TableInfo.Column("action", "TEXT", true, 0, null, 1));
        _columnsTaskDataDiffs.put("taskId", new androidx.room.util.TableInfo.Column("taskId", "TEXT", true, 0, null, 1));
        _columnsTaskDataDiffs.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsTaskDataDiffs.put("projectId", new androidx.room.util.TableInfo.Column("projectId", "TEXT", false, 0, null, 1));
        _columnsTaskDataDiffs.put("projectStatusId", new androidx.room.util.TableInfo.Column("projectStatusId", "TEXT", false, 0, null, 1));
        _columnsTaskDataDiffs.put("creationDate", new androidx.room.util.TableInfo.Column("creationDate", "TEXT", false, 0, null, 1));
        _columnsTaskDataDiffs.put("description", new androidx.room.util.TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsTaskDataDiffs.put("ownerId", new androidx.room.util.TableInfo.Column("ownerId", "INTEGER", false, 0, null, 1));
        _columnsTaskDataDiffs.put("teamId", new androidx.room.util.TableInfo.Column("teamId", "INTEGER", false, 0, null, 1));
        _columnsTaskDataDiffs.put("planDate", new androidx.room.util.TableInfo.Column("planDate", "TEXT", false, 0, null, 1));
        _columnsTaskDataDiffs.put("factDate", new androidx.room.util.TableInfo.Column("factDate", "TEXT", false, 0, null, 1));
        _columnsTaskDataDiffs.put("remindDate", new androidx.room.util.TableInfo.Column("remindDate", "TEXT", false, 0, null, 1));
        _columnsTaskDataDiffs.put("repeatType", new androidx.room.util.TableInfo.Column("repeatType", "INTEGER", false, 0, null, 1));
        _columnsTaskDataDiffs.put("repeatRule", new androidx.room.util.TableInfo.Column("repeatRule", "TEXT", false, 0, null, 1));
        _columnsTaskDataDiffs.put("factArrayDate", new androidx.room.util.TableInfo.Column("factArrayDate", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysTaskDataDiffs = new HashSet(0);
        final HashSet _indicesTaskDataDiffs = new HashSet(0);
        final androidx.room.util.TableInfo _infoTaskDataDiffs = new androidx.room.util.TableInfo("TaskDataDiffs", _columnsTaskDataDiffs, _foreignKeysTaskDataDiffs, _indicesTaskDataDiffs);
        final androidx.room.util.TableInfo _existingTaskDataDiffs = androidx.room.util.TableInfo.read(db, "TaskDataDiffs");
        if (!_infoTaskDataDiffs.equals(_existingTaskDataDiffs)) {
          return new RoomOpenHelper.ValidationResult(false, "TaskDataDiffs(ru.cylara.core.db.impl.entities.sync.TaskDataDiffEntity).\n"
                  + " Expected:\n" + _infoTaskDataDiffs + "\n"
                  + " Found:\n" + _existingTaskDataDiffs);
        }
        // Nine columns. fileId is required, and taskId, documentId, name, url and isLink are all
        // optional.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsFileDataDiffs = new HashMap<String, androidx.room.util.TableInfo.Column>(9);
        _columnsFileDataDiffs.put("uuid", new androidx.room.util.TableInfo.Column("uuid", "TEXT", true, 1, null, 1));
        _columnsFileDataDiffs.put("timestamp", new androidx.room.util.TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        _columnsFileDataDiffs.put("action", new androidx.room.util.TableInfo.Column("action", "TEXT", true, 0, null, 1));
        _columnsFileDataDiffs.put("fileId", new androidx.room.util.TableInfo.Column("fileId", "TEXT", true, 0, null, 1));
        _columnsFileDataDiffs.put("taskId", new androidx.room.util.TableInfo.Column("taskId", "TEXT", false, 0, null, 1));
        _columnsFileDataDiffs.put("documentId", new androidx.room.util.TableInfo.Column("documentId", "INTEGER", false, 0, null, 1));
        _columnsFileDataDiffs.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsFileDataDiffs.put("url", new androidx.room.util.TableInfo.Column("url", "TEXT", false, 0, null, 1));
        _columnsFileDataDiffs.put("isLink", new androidx.room.util.TableInfo.Column("isLink", "INTEGER", false, 0, null, 1));
        final HashSet _foreignKeysFileDataDiffs = new HashSet(0);
        final HashSet _indicesFileDataDiffs = new HashSet(0);
        final androidx.room.util.TableInfo _infoFileDataDiffs = new androidx.room.util.TableInfo("FileDataDiffs", _columnsFileDataDiffs, _foreignKeysFileDataDiffs, _indicesFileDataDiffs);
        final androidx.room.util.TableInfo _existingFileDataDiffs = androidx.room.util.TableInfo.read(db, "FileDataDiffs");
        if (!_infoFileDataDiffs.equals(_existingFileDataDiffs)) {
          return new RoomOpenHelper.ValidationResult(false, "FileDataDiffs(ru.cylara.core.db.impl.entities.sync.FileDataDiffEntity).\n"
                  + " Expected:\n" + _infoFileDataDiffs + "\n"
                  + " Found:\n" + _existingFileDataDiffs);
        }
        // Seven columns. Both the status id and its projectId are required, and name and sortIndex
        // are optional.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsProjectStatusDiffs = new HashMap<String, androidx.room.util.TableInfo.Column>(7);
        _columnsProjectStatusDiffs.put("uuid", new androidx.room.util.TableInfo.Column("uuid", "TEXT", true, 1, null, 1));
        _columnsProjectStatusDiffs.put("timestamp", new androidx.room.util.TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        _columnsProjectStatusDiffs.put("action", new androidx.room.util.TableInfo.Column("action", "TEXT", true, 0, null, 1));
        _columnsProjectStatusDiffs.put("id", new androidx.room.util.TableInfo.Column("id", "TEXT", true, 0, null, 1));
        _columnsProjectStatusDiffs.put("projectId", new androidx.room.util.TableInfo.Column("projectId", "TEXT", true, 0, null, 1));
        _columnsProjectStatusDiffs.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsProjectStatusDiffs.put("sortIndex", new androidx.room.util.TableInfo.Column("sortIndex", "INTEGER", false, 0, null, 1));
        final HashSet _foreignKeysProjectStatusDiffs = new HashSet(0);
        final HashSet _indicesProjectStatusDiffs = new HashSet(0);
        final androidx.room.util.TableInfo _infoProjectStatusDiffs = new androidx.room.util.TableInfo("ProjectStatusDiffs", _columnsProjectStatusDiffs, _foreignKeysProjectStatusDiffs, _indicesProjectStatusDiffs);
        final androidx.room.util.TableInfo _existingProjectStatusDiffs = androidx.room.util.TableInfo.read(db, "ProjectStatusDiffs");
        if (!_infoProjectStatusDiffs.equals(_existingProjectStatusDiffs)) {
          return new RoomOpenHelper.ValidationResult(false, "ProjectStatusDiffs(ru.cylara.core.db.impl.entities.sync.ProjectStatusDiffDataEntity).\n"
                  + " Expected:\n" + _infoProjectStatusDiffs + "\n"
                  + " Found:\n" + _existingProjectStatusDiffs);
        }
        // The smallest change table: the common three columns plus a required notificationId, all
        // NOT NULL.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsNotificationDataDiffs = new HashMap<String, androidx.room.util.TableInfo.Column>(4);
        _columnsNotificationDataDiffs.put("uuid", new androidx.room.util.TableInfo.Column("uuid", "TEXT", true, 1, null, 1));
        _columnsNotificationDataDiffs.put("timestamp", new androidx.room.util.TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        _columnsNotificationDataDiffs.put("action", new androidx.room.util.TableInfo.Column("action", "TEXT", true, 0, null, 1));
        _columnsNotificationDataDiffs.put("notificationId", new androidx.room.util.TableInfo.Column("notificationId", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysNotificationDataDiffs = new HashSet(0);
        final HashSet _indicesNotificationDataDiffs = new HashSet(0);
        final androidx.room.util.TableInfo _infoNotificationDataDiffs = new androidx.room.util.TableInfo("NotificationDataDiffs", _columnsNotificationDataDiffs, _foreignKeysNotificationDataDiffs, _indicesNotificationDataDiffs);
        final androidx.room.util.TableInfo _existingNotificationDataDiffs = androidx.room.util.TableInfo.read(db, "NotificationDataDiffs");
        if (!_infoNotificationDataDiffs.equals(_existingNotificationDataDiffs)) {
          return new RoomOpenHelper.ValidationResult(false, "NotificationDataDiffs(ru.cylara.core.db.impl.entities.sync.NotificationDataDiffEntity).\n"
                  + " Expected:\n" + _infoNotificationDataDiffs + "\n"
                  + " Found:\n" + _existingNotificationDataDiffs);
        }
        // The single projectId column is required and sits at primary-key position 1.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsSyncTasksOrders = new HashMap<String, androidx.room.util.TableInfo.Column>(1);
        _columnsSyncTasksOrders.put("projectId", new androidx.room.util.TableInfo.Column("projectId", "TEXT", true, 1, null, 1));
        final HashSet _foreignKeysSyncTasksOrders = new HashSet(0);
        final HashSet _indicesSyncTasksOrders = new HashSet(0);
        final androidx.room.util.TableInfo _infoSyncTasksOrders = new androidx.room.util.TableInfo("SyncTasksOrders", _columnsSyncTasksOrders, _foreignKeysSyncTasksOrders, _indicesSyncTasksOrders);
        final androidx.room.util.TableInfo _existingSyncTasksOrders = androidx.room.util.TableInfo.read(db, "SyncTasksOrders");
        if (!_infoSyncTasksOrders.equals(_existingSyncTasksOrders)) {
          return new RoomOpenHelper.ValidationResult(false, "SyncTasksOrders(ru.cylara.core.db.impl.entities.sync.SyncTasksOrdersEntity).\n"
                  + " Expected:\n" + _infoSyncTasksOrders + "\n"
                  + " Found:\n" + _existingSyncTasksOrders);
        }
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsSyncProjectsOrder = new HashMap<String, androidx.room.util.TableInfo.Column>(1);
        // Expected as nullable with primary-key position 1. This matches the CREATE statement,
        // which gives this column no NOT NULL.
        _columnsSyncProjectsOrder.put("needToSyncProjectsOrder", new androidx.room.util.TableInfo.Column("needToSyncProjectsOrder", "INTEGER", false, 1, null, 1));
        final HashSet _foreignKeysSyncProjectsOrder = new HashSet(0);
        final HashSet _indicesSyncProjectsOrder = new HashSet(0);
        final androidx.room.util.TableInfo _infoSyncProjectsOrder = new androidx.room.util.TableInfo("SyncProjectsOrder", _columnsSyncProjectsOrder, _foreignKeysSyncProjectsOrder, _indicesSyncProjectsOrder);
        final androidx.room.util.TableInfo _existingSyncProjectsOrder = androidx.room.util.TableInfo.read(db, "SyncProjectsOrder");
        if (!_infoSyncProjectsOrder.equals(_existingSyncProjectsOrder)) {
          return new RoomOpenHelper.ValidationResult(false, "SyncProjectsOrder(ru.cylara.core.db.impl.entities.sync.SyncProjectOrdersEntity).\n"
                  + " Expected:\n" + _infoSyncProjectsOrder + "\n"
                  + " Found:\n" + _existingSyncProjectsOrder);
        }
        // Eight columns. projectId, taskId and checklistId are all required, and name and isDone
        // are optional.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsChecklistDataDiffs = new HashMap<String, androidx.room.util.TableInfo.Column>(8);
        _columnsChecklistDataDiffs.put("uuid", new androidx.room.util.TableInfo.Column("uuid", "TEXT", true, 1, null, 1));
        _columnsChecklistDataDiffs.put("timestamp", new androidx.room.util.TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        _columnsChecklistDataDiffs.put("action", new androidx.room.util.TableInfo.Column("action", "TEXT", true, 0, null, 1));
        _columnsChecklistDataDiffs.put("projectId", new androidx.room.util.TableInfo.Column("projectId", "TEXT", true, 0, null, 1));
        _columnsChecklistDataDiffs.put("taskId", new androidx.room.util.TableInfo.Column("taskId", "TEXT", true, 0, null, 1));
        _columnsChecklistDataDiffs.put("checklistId", new androidx.room.util.TableInfo.Column("checklistId", "TEXT", true, 0, null, 1));
        _columnsChecklistDataDiffs.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsChecklistDataDiffs.put("isDone", new androidx.room.util.TableInfo.Column("isDone", "INTEGER", false, 0, null, 1));
        final HashSet _foreignKeysChecklistDataDiffs = new HashSet(0);
        final HashSet _indicesChecklistDataDiffs = new HashSet(0);
        final androidx.room.util.TableInfo _infoChecklistDataDiffs = new androidx.room.util.TableInfo("ChecklistDataDiffs", _columnsChecklistDataDiffs, _foreignKeysChecklistDataDiffs, _indicesChecklistDataDiffs);
        final androidx.room.util.TableInfo _existingChecklistDataDiffs = androidx.room.util.TableInfo.read(db, "ChecklistDataDiffs");
        if (!_infoChecklistDataDiffs.equals(_existingChecklistDataDiffs)) {
          return new RoomOpenHelper.ValidationResult(false, "ChecklistDataDiffs(ru.cylara.core.db.impl.entities.sync.ChecklistDataDiffEntity).\n"
                  + " Expected:\n" + _infoChecklistDataDiffs + "\n"
                  + " Found:\n" + _existingChecklistDataDiffs);
        }
        // Reached only when all nine tables match their expected definitions, so Room continues
        // the open.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5939ac1cffa83a9be3488a88f7dd92e4", "f2eb025ff8df5fa8f8d9fd37b5ca07ad");
    final Context context = config.context;
    // Fails fast with an exception if the configuration carries no context, before any helper is
    // built.
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
    // The two false flags leave the file out of the no-backup directory and disallow data loss on
    // recovery. A null config.name gives an in-memory database.
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = new androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration(context, config.name, _openHelper, false, false);
    // The factory chosen on the builder turns this configuration into the actual open helper. Room
    // uses that helper for every later connection.
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // No shadow tables (no FTS) and no views are mapped. The table names must match the created
  // tables exactly, because a table left out here would never notify observers of writes.
  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "UserDataDiffs","ProjectDataDiffs","TaskDataDiffs","FileDataDiffs","ProjectStatusDiffs","NotificationDataDiffs","SyncTasksOrders","SyncProjectsOrder","ChecklistDataDiffs");
  }

  // Clears every row while keeping the schema and the identity row, so the file stays valid for
  // the next open.
  @Override
  public final void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries,
    // because the deletes and VACUUM block.
    assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    try {
      // All nine deletes share one transaction. If any statement throws, setTransactionSuccessful
      // is skipped and endTransaction rolls back, so either every table is cleared or none is.
      beginTransaction();
      _db.execSQL("DELETE FROM `UserDataDiffs`");
      _db.execSQL("DELETE FROM `ProjectDataDiffs`");
      _db.execSQL("DELETE FROM `TaskDataDiffs`");
      _db.execSQL("DELETE FROM `FileDataDiffs`");
      _db.execSQL("DELETE FROM `ProjectStatusDiffs`");
      _db.execSQL("DELETE FROM `NotificationDataDiffs`");
      _db.execSQL("DELETE FROM `SyncTasksOrders`");
      _db.execSQL("DELETE FROM `SyncProjectsOrder`");
      _db.execSQL("DELETE FROM `ChecklistDataDiffs`");
      setTransactionSuccessful();
    } finally {
      endTransaction();
      // A full WAL checkpoint copies the committed deletions into the main file first, so the
      // VACUUM that follows can shrink it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction. If this runs within an outer transaction, the
      // deletes commit with that outer transaction and the shrink is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Lists, for each of the eight DAO types returned by the getters below, the type converters it
  // needs from the builder. Every list is empty, so no converter has to be supplied.
  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ItemCallbackO.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ItemCallbackI.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ItemCallbackM.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ItemCallbackC.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ItemCallbackG.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ItemCallbackE.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SelectionState.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ItemCallbackA.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  // Returns an empty set, so the builder needs no auto-migration spec classes.
  @Override
  public final Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No auto-migrations exist. An upgrade from an older version needs migrations given to the
  // builder, or a destructive fallback that calls dropAllTables.
  @Override
  public final List getAutoMigrations(
      final Map autoMigrationSpecs) {
    return Arrays.asList(new androidx.room.migration.Migration[0]);
  }

  // Double-checked locking. If two threads call this at once and both see null, one builds the DAO
  // under the lock. The other then enters, finds the field set and returns that same instance.
  // Later calls take the unlocked fast path.
  @Override
  public final ItemCallbackO getEighthDiffDao() {
    if (userDataDiffDao != null) {
      return userDataDiffDao;
    } else {
      synchronized(this) {
        if(userDataDiffDao == null) {
          // The DAO receives this database, so its queries and transactions use this connection
          // and this invalidation tracker.
          userDataDiffDao = new UserDataDiffDao(this);
        }
        return userDataDiffDao;
      }
    }
  }

  // Same lazy pattern as getEighthDiffDao. The project change DAO is built at most once and cached
  // in projectDataDiffDao.
  @Override
  public final ItemCallbackI getFifthDiffDao() {
    if (projectDataDiffDao != null) {
      return projectDataDiffDao;
    } else {
      synchronized(this) {
        if(projectDataDiffDao == null) {
          projectDataDiffDao = new ProjectDataDiffDao(this);
        }
        return projectDataDiffDao;
      }
    }
  }

  // Lazily builds the task change DAO once under the lock on this instance, then returns the
  // cached field without locking.
  @Override
  public final ItemCallbackM getSeventhDiffDao() {
    if (taskDataDiffDao != null) {
      return taskDataDiffDao;
    } else {
      synchronized(this) {
        if(taskDataDiffDao == null) {
          taskDataDiffDao = new TaskDataDiffDao(this);
        }
        return taskDataDiffDao;
      }
    }
  }

  // Returns the cached FileDiffDaoImpl, creating it on the first call. The recheck inside the lock
  // keeps two threads from each building one.
  @Override
  public final ItemCallbackC getSecondDiffDao() {
    if (fileDiffDao != null) {
      return fileDiffDao;
    } else {
      synchronized(this) {
        if(fileDiffDao == null) {
          fileDiffDao = new FileDiffDaoImpl(this);
        }
        return fileDiffDao;
      }
    }
  }

  // Lazily builds the project status DAO once under the lock on this instance. Later calls return
  // the cached instance without locking.
  @Override
  public final ItemCallbackG getFourthDiffDao() {
    if (projectStatusDiffDao != null) {
      return projectStatusDiffDao;
    } else {
      synchronized(this) {
        if(projectStatusDiffDao == null) {
          projectStatusDiffDao = new ProjectStatusDiffDaoImpl(this);
        }
        return projectStatusDiffDao;
      }
    }
  }

  // Lazily creates the notification DAO. Because the field is volatile, a thread that sees it
  // non-null also sees the constructed object.
  @Override
  public final ItemCallbackE getThirdDiffDao() {
    if (notificationDiffDao != null) {
      return notificationDiffDao;
    } else {
      synchronized(this) {
        if(notificationDiffDao == null) {
          notificationDiffDao = new NotificationDiffDaoImpl(this);
        }
        return notificationDiffDao;
      }
    }
  }

  // Creates the SyncOrderDao on first use under the lock on this instance, then keeps returning
  // the same instance.
  @Override
  public final SelectionState getSixthDiffDao() {
    if (syncOrderDao != null) {
      return syncOrderDao;
    } else {
      synchronized(this) {
        if(syncOrderDao == null) {
          syncOrderDao = new SyncOrderDao(this);
        }
        return syncOrderDao;
      }
    }
  }

  // Builds the checklist change DAO at most once per database instance. Later calls skip the lock
  // once the field is set.
  @Override
  public final ItemCallbackA getFirstDiffDao() {
    if (checklistDiffDao != null) {
      return checklistDiffDao;
    } else {
      synchronized(this) {
        if(checklistDiffDao == null) {
          checklistDiffDao = new ChecklistDiffDaoImpl(this);
        }
        return checklistDiffDao;
      }
    }
  }
}

package ru.cylara.core.db.impl;

import android.content.Context;

import app.ui.k_2;

import dao.ChecklistDataDiffs;
import app.callbacks.ChecklistDiffDaoImpl;
import dao.FileDataDiffs;
import app.callbacks.FileDiffDaoImpl;
import dao.NotificationDataDiffs;
import app.callbacks.NotificationDiffDaoImpl;
import app.callbacks.ProjectDataDiffDao;
import dao.ProjectDataDiffs;
import app.callbacks.ProjectStatusDiffDaoImpl;
import dao.ProjectStatusDiffs;
import app.callbacks.SyncOrderDao;
import dao.SyncOrders;
import app.callbacks.TaskDataDiffDao;
import dao.TaskDataDiffs;
import app.callbacks.UserDataDiffDao;
import dao.UserDataDiffs;

import i1.h_2;
import i1.o_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SauDiffsDatabase_Impl extends SauDiffsDatabase {
  // Volatile is what makes the double-checked locking in the getters below hold: without it
  // another thread could see the field set before the DAO's constructor has finished.
  public volatile UserDataDiffDao userDataDiffDao;

  public volatile ProjectDataDiffDao projectDataDiffDao;

  public volatile TaskDataDiffDao taskDataDiffDao;

  public volatile FileDiffDaoImpl fileDiffDao;

  public volatile ProjectStatusDiffDaoImpl projectStatusDiffDao;

  public volatile NotificationDiffDaoImpl notificationDiffDao;

  public volatile SyncOrderDao syncOrderDao;

  public volatile ChecklistDiffDaoImpl checklistDiffDao;

  @Override
  public final m1.c_2 f(final i1.c_2 config) {
    final i1.o_2 _openHelper = new i1.o_2(config, new i1.o_2.a_2(7) {
      @Override
      public final void a(final n1.c_2 db) {
        // Every table here has a matching block of expected columns in g(). A column's name, type,
        // NOT NULL flag or primary key added or changed here must be changed there as well, or g()
        // reports a mismatch for this table.
        db.n("CREATE TABLE IF NOT EXISTS `UserDataDiffs` (`uuid` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `action` TEXT NOT NULL, `userId` INTEGER NOT NULL, `name` TEXT, `photoUrl` TEXT, `uiTimeZone` TEXT, `uiTimeZoneOffset` INTEGER, `uiFirstWeekDay` INTEGER, `uiLang` TEXT, PRIMARY KEY(`uuid`))");
        db.n("CREATE TABLE IF NOT EXISTS `ProjectDataDiffs` (`uuid` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `action` TEXT NOT NULL, `projectId` TEXT NOT NULL, `name` TEXT, `description` TEXT, `ownerId` INTEGER, `defaultView` TEXT, `showDone` INTEGER, `syncTeam` INTEGER NOT NULL, `syncColumns` INTEGER NOT NULL, `color` TEXT, PRIMARY KEY(`uuid`))");
        db.n("CREATE TABLE IF NOT EXISTS `TaskDataDiffs` (`uuid` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `action` TEXT NOT NULL, `taskId` TEXT NOT NULL, `name` TEXT, `projectId` TEXT, `projectStatusId` TEXT, `creationDate` TEXT, `description` TEXT, `ownerId` INTEGER, `teamId` INTEGER, `planDate` TEXT, `factDate` TEXT, `remindDate` TEXT, `repeatType` INTEGER, `repeatRule` TEXT, `factArrayDate` TEXT, PRIMARY KEY(`uuid`))");
        db.n("CREATE TABLE IF NOT EXISTS `FileDataDiffs` (`uuid` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `action` TEXT NOT NULL, `fileId` TEXT NOT NULL, `taskId` TEXT, `documentId` INTEGER, `name` TEXT, `url` TEXT, `isLink` INTEGER, PRIMARY KEY(`uuid`))");
        db.n("CREATE TABLE IF NOT EXISTS `ProjectStatusDiffs` (`uuid` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `action` TEXT NOT NULL, `id` TEXT NOT NULL, `projectId` TEXT NOT NULL, `name` TEXT, `sortIndex` INTEGER, PRIMARY KEY(`uuid`))");
        db.n("CREATE TABLE IF NOT EXISTS `NotificationDataDiffs` (`uuid` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `action` TEXT NOT NULL, `notificationId` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
        db.n("CREATE TABLE IF NOT EXISTS `SyncTasksOrders` (`projectId` TEXT NOT NULL, PRIMARY KEY(`projectId`))");
        // This primary key column is the only one declared nullable. g() expects it with notNull
        // false and primary key position 1.
        db.n("CREATE TABLE IF NOT EXISTS `SyncProjectsOrder` (`needToSyncProjectsOrder` INTEGER, PRIMARY KEY(`needToSyncProjectsOrder`))");
        db.n("CREATE TABLE IF NOT EXISTS `ChecklistDataDiffs` (`uuid` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `action` TEXT NOT NULL, `projectId` TEXT NOT NULL, `taskId` TEXT NOT NULL, `checklistId` TEXT NOT NULL, `name` TEXT, `isDone` INTEGER, PRIMARY KEY(`uuid`))");
        db.n("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash literal in this row is the same string passed as the first string argument
        // after this callback. The two occurrences must be kept equal.
        db.n("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5939ac1cffa83a9be3488a88f7dd92e4')");
      }

      @Override
      public final void b(final n1.c_2 db) {
        // Drops exactly the nine tables that a() creates, so a table added in a() also needs a
        // line here. The same goes for e() and d().
        db.n("DROP TABLE IF EXISTS `UserDataDiffs`");
        db.n("DROP TABLE IF EXISTS `ProjectDataDiffs`");
        db.n("DROP TABLE IF EXISTS `TaskDataDiffs`");
        db.n("DROP TABLE IF EXISTS `FileDataDiffs`");
        db.n("DROP TABLE IF EXISTS `ProjectStatusDiffs`");
        db.n("DROP TABLE IF EXISTS `NotificationDataDiffs`");
        db.n("DROP TABLE IF EXISTS `SyncTasksOrders`");
        db.n("DROP TABLE IF EXISTS `SyncProjectsOrder`");
        db.n("DROP TABLE IF EXISTS `ChecklistDataDiffs`");
        final List<?> _callbacks = SauDiffsDatabase_Impl.this.g;
        if (_callbacks != null) {
          // The list size is read once before the loop. The loop only calls getClass() on each
          // element, so a null entry throws NullPointerException and nothing else happens.
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            SauDiffsDatabase_Impl.this.g.get(_i).getClass();
          }
        }
      }

      @Override
      public final void c(final n1.c_2 db) {
        final List<?> _callbacks = SauDiffsDatabase_Impl.this.g;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            SauDiffsDatabase_Impl.this.g.get(_i).getClass();
          }
        }
      }

      @Override
      public final void d(final n1.c_2 db) {
        // The connection is stored in a before l(db) and the callbacks run, so anything they reach
        // that reads a sees this connection.
        SauDiffsDatabase_Impl.this.a = db;
        SauDiffsDatabase_Impl.this.l(db);
        final List<?> _callbacks = SauDiffsDatabase_Impl.this.g;
        if (_callbacks != null) {
          // Callbacks receive a(db) one at a time in list order. A null list skips them all.
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            SauDiffsDatabase_Impl.this.g.get(_i).a(db);
          }
        }
      }

      @Override
      public final void e() {
      }

      @Override
      public final void f(final n1.c_2 db) {
        o5.a_2.C(db);
      }

      // Checks each of the nine tables in turn against its expected shape. The first table that
      // differs ends the check, so later tables are not examined. The failure result carries false
      // and a message naming the table, its entity class, the expected shape and the shape found.
      // Only when all nine match does it return (null, true).
      @Override
      public final o_2.b_2 g(
          final n1.c_2 db) {
        // Each map's initial capacity equals that table's column count. Here that is 10, and the
        // other tables have 12, 17, 9, 7, 4, 1, 1 and 8.
        final HashMap<String, k1.a_2.a_3> _columnsUserDataDiffs = new HashMap<String, k1.a_2.a_3>(10);
        // The fourth argument is the primary key position. uuid is 1, and every other column is 0.
        // The third argument mirrors NOT NULL in the CREATE statement.
        _columnsUserDataDiffs.put("uuid", new k1.a_2.a_3("uuid", "TEXT", true, 1, null, 1));
        _columnsUserDataDiffs.put("timestamp", new k1.a_2.a_3("timestamp", "INTEGER", true, 0, null, 1));
        _columnsUserDataDiffs.put("action", new k1.a_2.a_3("action", "TEXT", true, 0, null, 1));
        _columnsUserDataDiffs.put("userId", new k1.a_2.a_3("userId", "INTEGER", true, 0, null, 1));
        _columnsUserDataDiffs.put("name", new k1.a_2.a_3("name", "TEXT", false, 0, null, 1));
        _columnsUserDataDiffs.put("photoUrl", new k1.a_2.a_3("photoUrl", "TEXT", false, 0, null, 1));
        _columnsUserDataDiffs.put("uiTimeZone", new k1.a_2.a_3("uiTimeZone", "TEXT", false, 0, null, 1));
        _columnsUserDataDiffs.put("uiTimeZoneOffset", new k1.a_2.a_3("uiTimeZoneOffset", "INTEGER", false, 0, null, 1));
        _columnsUserDataDiffs.put("uiFirstWeekDay", new k1.a_2.a_3("uiFirstWeekDay", "INTEGER", false, 0, null, 1));
        _columnsUserDataDiffs.put("uiLang", new k1.a_2.a_3("uiLang", "TEXT", false, 0, null, 1));
        // No table declares foreign keys or indices. A key or index added to a CREATE statement
        // must also be listed in the matching set here, or the comparison fails.
        final HashSet _foreignKeysUserDataDiffs = new HashSet(0);
        final HashSet _indicesUserDataDiffs = new HashSet(0);
        final k1.a_2 _infoUserDataDiffs = new k1.a_2("UserDataDiffs", _columnsUserDataDiffs, _foreignKeysUserDataDiffs, _indicesUserDataDiffs);
        final k1.a_2 _existingUserDataDiffs = k1.a_2.a(db, "UserDataDiffs");
        if (!_infoUserDataDiffs.equals(_existingUserDataDiffs)) {
          return new o_2.b_2("UserDataDiffs(ru.cylara.core.db.impl.entities.sync.UserDiffDataEntity).\n"
                  + " Expected:\n" + _infoUserDataDiffs + "\n"
                  + " Found:\n" + _existingUserDataDiffs, false);
        }
        final HashMap<String, k1.a_2.a_3> _columnsProjectDataDiffs = new HashMap<String, k1.a_2.a_3>(12);
        _columnsProjectDataDiffs.put("uuid", new k1.a_2.a_3("uuid", "TEXT", true, 1, null, 1));
        _columnsProjectDataDiffs.put("timestamp", new k1.a_2.a_3("timestamp", "INTEGER", true, 0, null, 1));
        _columnsProjectDataDiffs.put("action", new k1.a_2.a_3("action", "TEXT", true, 0, null, 1));
        _columnsProjectDataDiffs.put("projectId", new k1.a_2.a_3("projectId", "TEXT", true, 0, null, 1));
        _columnsProjectDataDiffs.put("name", new k1.a_2.a_3("name", "TEXT", false, 0, null, 1));
        _columnsProjectDataDiffs.put("description", new k1.a_2.a_3("description", "TEXT", false, 0, null, 1));
        _columnsProjectDataDiffs.put("ownerId", new k1.a_2.a_3("ownerId", "INTEGER", false, 0, null, 1));
        _columnsProjectDataDiffs.put("defaultView", new k1.a_2.a_3("defaultView", "TEXT", false, 0, null, 1));
        _columnsProjectDataDiffs.put("showDone", new k1.a_2.a_3("showDone", "INTEGER", false, 0, null, 1));
        _columnsProjectDataDiffs.put("syncTeam", new k1.a_2.a_3("syncTeam", "INTEGER", true, 0, null, 1));
        _columnsProjectDataDiffs.put("syncColumns", new k1.a_2.a_3("syncColumns", "INTEGER", true, 0, null, 1));
        _columnsProjectDataDiffs.put("color", new k1.a_2.a_3("color", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysProjectDataDiffs = new HashSet(0);
        final HashSet _indicesProjectDataDiffs = new HashSet(0);
        final k1.a_2 _infoProjectDataDiffs = new k1.a_2("ProjectDataDiffs", _columnsProjectDataDiffs, _foreignKeysProjectDataDiffs, _indicesProjectDataDiffs);
        final k1.a_2 _existingProjectDataDiffs = k1.a_2.a(db, "ProjectDataDiffs");
        if (!_infoProjectDataDiffs.equals(_existingProjectDataDiffs)) {
          return new o_2.b_2("ProjectDataDiffs(ru.cylara.core.db.impl.entities.sync.ProjectDiffDataEntity).\n"
                  + " Expected:\n" + _infoProjectDataDiffs + "\n"
                  + " Found:\n" + _existingProjectDataDiffs, false);
        }
        final HashMap<String, k1.a_2.a_3> _columnsTaskDataDiffs = new HashMap<String, k1.a_2.a_3>(17);
        _columnsTaskDataDiffs.put("uuid", new k1.a_2.a_3("uuid", "TEXT", true, 1, null, 1));
        _columnsTaskDataDiffs.put("timestamp", new k1.a_2.a_3("timestamp", "INTEGER", true, 0, null, 1));
        _columnsTaskDataDiffs.put("action", new k1.a_2.a_3("action", "TEXT", true, 0, null, 1));
        _columnsTaskDataDiffs.put("taskId", new k1.a_2.a_3("taskId", "TEXT", true, 0, null, 1));
        _columnsTaskDataDiffs.put("name", new k1.a_2.a_3("name", "TEXT", false, 0, null, 1));
        _columnsTaskDataDiffs.put("projectId", new k1.a_2.a_3("projectId", "TEXT", false, 0, null, 1));
        _columnsTaskDataDiffs.put("projectStatusId", new k1.a_2.a_3("projectStatusId", "TEXT", false, 0, null, 1));
        _columnsTaskDataDiffs.put("creationDate", new k1.a_2.a_3("creationDate", "TEXT", false, 0, null, 1));
        _columnsTaskDataDiffs.put("description", new k1.a_2.a_3("description", "TEXT", false, 0, null, 1));
        _columnsTaskDataDiffs.put("ownerId", new k1.a_2.a_3("ownerId", "INTEGER", false, 0, null, 1));
        _columnsTaskDataDiffs.put("teamId", new k1.a_2.a_3("teamId", "INTEGER", false, 0, null, 1));
        _columnsTaskDataDiffs.put("planDate", new k1.a_2.a_3("planDate", "TEXT", false, 0, null, 1));
        _columnsTaskDataDiffs.put("factDate", new k1.a_2.a_3("factDate", "TEXT", false, 0, null, 1));
        _columnsTaskDataDiffs.put("remindDate", new k1.a_2.a_3("remindDate", "TEXT", false, 0, null, 1));
        _columnsTaskDataDiffs.put("repeatType", new k1.a_2.a_3("repeatType", "INTEGER", false, 0, null, 1));
        _columnsTaskDataDiffs.put("repeatRule", new k1.a_2.a_3("repeatRule", "TEXT", false, 0, null, 1));
        _columnsTaskDataDiffs.put("factArrayDate", new k1.a_2.a_3("factArrayDate", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysTaskDataDiffs = new HashSet(0);
        final HashSet _indicesTaskDataDiffs = new HashSet(0);
        final k1.a_2 _infoTaskDataDiffs = new k1.a_2("TaskDataDiffs", _columnsTaskDataDiffs, _foreignKeysTaskDataDiffs, _indicesTaskDataDiffs);
        final k1.a_2 _existingTaskDataDiffs = k1.a_2.a(db, "TaskDataDiffs");
        if (!_infoTaskDataDiffs.equals(_existingTaskDataDiffs)) {
          return new o_2.b_2("TaskDataDiffs(ru.cylara.core.db.impl.entities.sync.TaskDataDiffEntity).\n"
                  + " Expected:\n" + _infoTaskDataDiffs + "\n"
                  + " Found:\n" + _existingTaskDataDiffs, false);
        }
        final HashMap<String, k1.a_2.a_3> _columnsFileDataDiffs = new HashMap<String, k1.a_2.a_3>(9);
        _columnsFileDataDiffs.put("uuid", new k1.a_2.a_3("uuid", "TEXT", true, 1, null, 1));
        _columnsFileDataDiffs.put("timestamp", new k1.a_2.a_3("timestamp", "INTEGER", true, 0, null, 1));
        _columnsFileDataDiffs.put("action", new k1.a_2.a_3("action", "TEXT", true, 0, null, 1));
        _columnsFileDataDiffs.put("fileId", new k1.a_2.a_3("fileId", "TEXT", true, 0, null, 1));
        _columnsFileDataDiffs.put("taskId", new k1.a_2.a_3("taskId", "TEXT", false, 0, null, 1));
        _columnsFileDataDiffs.put("documentId", new k1.a_2.a_3("documentId", "INTEGER", false, 0, null, 1));
        _columnsFileDataDiffs.put("name", new k1.a_2.a_3("name", "TEXT", false, 0, null, 1));
        _columnsFileDataDiffs.put("url", new k1.a_2.a_3("url", "TEXT", false, 0, null, 1));
        _columnsFileDataDiffs.put("isLink", new k1.a_2.a_3("isLink", "INTEGER", false, 0, null, 1));
        final HashSet _foreignKeysFileDataDiffs = new HashSet(0);
        final HashSet _indicesFileDataDiffs = new HashSet(0);
        final k1.a_2 _infoFileDataDiffs = new k1.a_2("FileDataDiffs", _columnsFileDataDiffs, _foreignKeysFileDataDiffs, _indicesFileDataDiffs);
        final k1.a_2 _existingFileDataDiffs = k1.a_2.a(db, "FileDataDiffs");
        if (!_infoFileDataDiffs.equals(_existingFileDataDiffs)) {
          return new o_2.b_2("FileDataDiffs(ru.cylara.core.db.impl.entities.sync.FileDataDiffEntity).\n"
                  + " Expected:\n" + _infoFileDataDiffs + "\n"
                  + " Found:\n" + _existingFileDataDiffs, false);
        }
        final HashMap<String, k1.a_2.a_3> _columnsProjectStatusDiffs = new HashMap<String, k1.a_2.a_3>(7);
        _columnsProjectStatusDiffs.put("uuid", new k1.a_2.a_3("uuid", "TEXT", true, 1, null, 1));
        _columnsProjectStatusDiffs.put("timestamp", new k1.a_2.a_3("timestamp", "INTEGER", true, 0, null, 1));
        _columnsProjectStatusDiffs.put("action", new k1.a_2.a_3("action", "TEXT", true, 0, null, 1));
        _columnsProjectStatusDiffs.put("id", new k1.a_2.a_3("id", "TEXT", true, 0, null, 1));
        _columnsProjectStatusDiffs.put("projectId", new k1.a_2.a_3("projectId", "TEXT", true, 0, null, 1));
        _columnsProjectStatusDiffs.put("name", new k1.a_2.a_3("name", "TEXT", false, 0, null, 1));
        _columnsProjectStatusDiffs.put("sortIndex", new k1.a_2.a_3("sortIndex", "INTEGER", false, 0, null, 1));
        final HashSet _foreignKeysProjectStatusDiffs = new HashSet(0);
        final HashSet _indicesProjectStatusDiffs = new HashSet(0);
        final k1.a_2 _infoProjectStatusDiffs = new k1.a_2("ProjectStatusDiffs", _columnsProjectStatusDiffs, _foreignKeysProjectStatusDiffs, _indicesProjectStatusDiffs);
        final k1.a_2 _existingProjectStatusDiffs = k1.a_2.a(db, "ProjectStatusDiffs");
        if (!_infoProjectStatusDiffs.equals(_existingProjectStatusDiffs)) {
          return new o_2.b_2("ProjectStatusDiffs(ru.cylara.core.db.impl.entities.sync.ProjectStatusDiffDataEntity).\n"
                  + " Expected:\n" + _infoProjectStatusDiffs + "\n"
                  + " Found:\n" + _existingProjectStatusDiffs, false);
        }
        final HashMap<String, k1.a_2.a_3> _columnsNotificationDataDiffs = new HashMap<String, k1.a_2.a_3>(4);
        _columnsNotificationDataDiffs.put("uuid", new k1.a_2.a_3("uuid", "TEXT", true, 1, null, 1));
        _columnsNotificationDataDiffs.put("timestamp", new k1.a_2.a_3("timestamp", "INTEGER", true, 0, null, 1));
        _columnsNotificationDataDiffs.put("action", new k1.a_2.a_3("action", "TEXT", true, 0, null, 1));
        _columnsNotificationDataDiffs.put("notificationId", new k1.a_2.a_3("notificationId", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysNotificationDataDiffs = new HashSet(0);
        final HashSet _indicesNotificationDataDiffs = new HashSet(0);
        final k1.a_2 _infoNotificationDataDiffs = new k1.a_2("NotificationDataDiffs", _columnsNotificationDataDiffs, _foreignKeysNotificationDataDiffs, _indicesNotificationDataDiffs);
        final k1.a_2 _existingNotificationDataDiffs = k1.a_2.a(db, "NotificationDataDiffs");
        if (!_infoNotificationDataDiffs.equals(_existingNotificationDataDiffs)) {
          return new o_2.b_2("NotificationDataDiffs(ru.cylara.core.db.impl.entities.sync.NotificationDataDiffEntity).\n"
                  + " Expected:\n" + _infoNotificationDataDiffs + "\n"
                  + " Found:\n" + _existingNotificationDataDiffs, false);
        }
        // SyncTasksOrders holds only its projectId key. Each project id can therefore appear once
        // at most.
        final HashMap<String, k1.a_2.a_3> _columnsSyncTasksOrders = new HashMap<String, k1.a_2.a_3>(1);
        _columnsSyncTasksOrders.put("projectId", new k1.a_2.a_3("projectId", "TEXT", true, 1, null, 1));
        final HashSet _foreignKeysSyncTasksOrders = new HashSet(0);
        final HashSet _indicesSyncTasksOrders = new HashSet(0);
        final k1.a_2 _infoSyncTasksOrders = new k1.a_2("SyncTasksOrders", _columnsSyncTasksOrders, _foreignKeysSyncTasksOrders, _indicesSyncTasksOrders);
        final k1.a_2 _existingSyncTasksOrders = k1.a_2.a(db, "SyncTasksOrders");
        if (!_infoSyncTasksOrders.equals(_existingSyncTasksOrders)) {
          return new o_2.b_2("SyncTasksOrders(ru.cylara.core.db.impl.entities.sync.SyncTasksOrdersEntity).\n"
                  + " Expected:\n" + _infoSyncTasksOrders + "\n"
                  + " Found:\n" + _existingSyncTasksOrders, false);
        }
        final HashMap<String, k1.a_2.a_3> _columnsSyncProjectsOrder = new HashMap<String, k1.a_2.a_3>(1);
        _columnsSyncProjectsOrder.put("needToSyncProjectsOrder", new k1.a_2.a_3("needToSyncProjectsOrder", "INTEGER", false, 1, null, 1));
        final HashSet _foreignKeysSyncProjectsOrder = new HashSet(0);
        final HashSet _indicesSyncProjectsOrder = new HashSet(0);
        final k1.a_2 _infoSyncProjectsOrder = new k1.a_2("SyncProjectsOrder", _columnsSyncProjectsOrder, _foreignKeysSyncProjectsOrder, _indicesSyncProjectsOrder);
        final k1.a_2 _existingSyncProjectsOrder = k1.a_2.a(db, "SyncProjectsOrder");
        if (!_infoSyncProjectsOrder.equals(_existingSyncProjectsOrder)) {
          return new o_2.b_2("SyncProjectsOrder(ru.cylara.core.db.impl.entities.sync.SyncProjectOrdersEntity).\n"
                  + " Expected:\n" + _infoSyncProjectsOrder + "\n"
                  + " Found:\n" + _existingSyncProjectsOrder, false);
        }
        final HashMap<String, k1.a_2.a_3> _columnsChecklistDataDiffs = new HashMap<String, k1.a_2.a_3>(8);
        _columnsChecklistDataDiffs.put("uuid", new k1.a_2.a_3("uuid", "TEXT", true, 1, null, 1));
        _columnsChecklistDataDiffs.put("timestamp", new k1.a_2.a_3("timestamp", "INTEGER", true, 0, null, 1));
        _columnsChecklistDataDiffs.put("action", new k1.a_2.a_3("action", "TEXT", true, 0, null, 1));
        _columnsChecklistDataDiffs.put("projectId", new k1.a_2.a_3("projectId", "TEXT", true, 0, null, 1));
        _columnsChecklistDataDiffs.put("taskId", new k1.a_2.a_3("taskId", "TEXT", true, 0, null, 1));
        _columnsChecklistDataDiffs.put("checklistId", new k1.a_2.a_3("checklistId", "TEXT", true, 0, null, 1));
        _columnsChecklistDataDiffs.put("name", new k1.a_2.a_3("name", "TEXT", false, 0, null, 1));
        _columnsChecklistDataDiffs.put("isDone", new k1.a_2.a_3("isDone", "INTEGER", false, 0, null, 1));
        final HashSet _foreignKeysChecklistDataDiffs = new HashSet(0);
        final HashSet _indicesChecklistDataDiffs = new HashSet(0);
        final k1.a_2 _infoChecklistDataDiffs = new k1.a_2("ChecklistDataDiffs", _columnsChecklistDataDiffs, _foreignKeysChecklistDataDiffs, _indicesChecklistDataDiffs);
        final k1.a_2 _existingChecklistDataDiffs = k1.a_2.a(db, "ChecklistDataDiffs");
        if (!_infoChecklistDataDiffs.equals(_existingChecklistDataDiffs)) {
          return new o_2.b_2("ChecklistDataDiffs(ru.cylara.core.db.impl.entities.sync.ChecklistDataDiffEntity).\n"
                  + " Expected:\n" + _infoChecklistDataDiffs + "\n"
                  + " Found:\n" + _existingChecklistDataDiffs, false);
        }
        return new o_2.b_2(null, true);
      }
    }, "5939ac1cffa83a9be3488a88f7dd92e4", "f2eb025ff8df5fa8f8d9fd37b5ca07ad");
    final Context context = config.a;
    k_2.f("context", context);
    // The helper is built from the context and config.b taken from the same config. It is then
    // handed to config.c.c, whose result is returned unchanged.
    final m1.c_2.b_2 _sqliteConfig = new m1.c_2.b_2(context, config.b, _openHelper, false);
    final m1.c_2 _helper = config.c.c(_sqliteConfig);
    return _helper;
  }

  @Override
  public final h_2 e() {
    // No shadow tables or views exist. The names after the two maps are all nine tables, which
    // must match those created in a().
    final HashMap<String, Set<String>> _shadowTablesMap = new HashMap<String, Set<String>>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new h_2(this, _shadowTablesMap, _viewTables, "UserDataDiffs","ProjectDataDiffs","TaskDataDiffs","FileDataDiffs","ProjectStatusDiffs","NotificationDataDiffs","SyncTasksOrders","SyncProjectsOrder","ChecklistDataDiffs");
  }

  // Empties all nine tables in one pass, keeping the tables themselves. The statements run in the
  // order listed. If any of them throws, n() is skipped but the finally block still runs, and the
  // exception then propagates.
  @Override
  public final void d() {
    a();
    final m1.b_2 _db = h().M();
    try {
      c();
      _db.n("DELETE FROM `UserDataDiffs`");
      _db.n("DELETE FROM `ProjectDataDiffs`");
      _db.n("DELETE FROM `TaskDataDiffs`");
      _db.n("DELETE FROM `FileDataDiffs`");
      _db.n("DELETE FROM `ProjectStatusDiffs`");
      _db.n("DELETE FROM `NotificationDataDiffs`");
      _db.n("DELETE FROM `SyncTasksOrders`");
      _db.n("DELETE FROM `SyncProjectsOrder`");
      _db.n("DELETE FROM `ChecklistDataDiffs`");
      n();
    } finally {
      k();
      _db.N("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside an open transaction. It therefore stays after k() and runs
      // only when h0() reports false.
      if (!_db.h0()) {
        _db.n("VACUUM");
      }
    }
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> j() {
    // Each of the eight DAO types maps to an empty list, so no type converters are registered for
    // any of them.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDataDiffs.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ProjectDataDiffs.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(TaskDataDiffs.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(FileDataDiffs.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ProjectStatusDiffs.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(NotificationDataDiffs.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SyncOrders.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ChecklistDataDiffs.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<Object>> i() {
    // Always returns a new, empty set.
    final HashSet<Class<Object>> _autoMigrationSpecsSet = new HashSet<Class<Object>>();
    return _autoMigrationSpecsSet;
  }

  // Ignores its argument and always returns an empty list. That list comes from Arrays.asList, so
  // it has a fixed size and adding to it throws UnsupportedOperationException.
  @Override
  public final List g(
      final LinkedHashMap autoMigrationSpecs) {
    return Arrays.asList(new j1.a_2[0]);
  }

  // Creates UserDataDiffDao on the first call and returns the same instance after that. A set
  // field is returned without taking the lock. Otherwise the field is checked again under the lock
  // on this, so two racing callers still build only one instance.
  @Override
  public final UserDataDiffs w() {
    if (userDataDiffDao != null) {
      return userDataDiffDao;
    } else {
      synchronized(this) {
        if(userDataDiffDao == null) {
          userDataDiffDao = new UserDataDiffDao(this);
        }
        return userDataDiffDao;
      }
    }
  }

  // Built once and shared, in the same way as w(). Here the type is ProjectDataDiffDao behind
  // ProjectDataDiffs.
  @Override
  public final ProjectDataDiffs t() {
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

  // Built once and shared, in the same way as w(). Here the type is TaskDataDiffDao behind
  // TaskDataDiffs.
  @Override
  public final TaskDataDiffs v() {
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

  // Built once and shared, in the same way as w(). Here the type is FileDiffDaoImpl behind
  // FileDataDiffs.
  @Override
  public final FileDataDiffs q() {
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

  // Built once and shared, in the same way as w(). Here the type is ProjectStatusDiffDaoImpl
  // behind ProjectStatusDiffs.
  @Override
  public final ProjectStatusDiffs s() {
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

  // Built once and shared, in the same way as w(). Here the type is NotificationDiffDaoImpl behind
  // NotificationDataDiffs.
  @Override
  public final NotificationDataDiffs r() {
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

  // Built once and shared, in the same way as w(). Here the type is SyncOrderDao behind
  // SyncOrders.
  @Override
  public final SyncOrders u() {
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

  // Built once and shared, in the same way as w(). Here the type is ChecklistDiffDaoImpl behind
  // ChecklistDataDiffs.
  @Override
  public final ChecklistDataDiffs p() {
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

package ru.cylara.core.db.impl;

import android.content.Context;

import dao.MailSettingsDao;
import dao.MailSettingsDao_Impl;
import dao.NotificationDao;
import app.database.NotificationDao_Impl;
import dao.PremiumDao;
import dao.PremiumDao_Impl;
import app.database.ProfileDao;
import dao.ProfileDao_Impl;
import dao.ProjectColumnDao;
import dao.ProjectColumnDao_Impl;
import app.database.ProjectDao;
import dao.ProjectDao_Impl;
import dao.ProjectOrderDao;
import dao.ProjectOrderDao_Impl;
import dao.ProjectTaskDao;
import dao.ProjectTaskDao_Impl;
import dao.RecentProjectDao;
import dao.RecentProjectDao_Impl;
import dao.TaskFileDao;
import dao.TaskFileDao_Impl;
import app.database.UserDao;
import dao.UserDao_Impl;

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

/**
 * Fourteen tables, one lazily built DAO per accessor, and schema checks that must stay in step
 * with the CREATE statements.
 */
public final class SauDatabase_Impl extends SauDatabase {
  /**
   * The DAO fields are volatile so that a thread reading one outside the lock sees a fully built
   * instance.
   */
  public volatile UserDao_Impl _userDao;

  public volatile ProfileDao_Impl _profileDao;

  public volatile PremiumDao_Impl _premiumDao;

  public volatile ProjectDao_Impl _projectDao;

  public volatile ProjectOrderDao_Impl _projectOrderDao;

  public volatile ProjectColumnDao_Impl _projectColumnDao;

  public volatile RecentProjectDao_Impl _recentProjectDao;

  public volatile ProjectTaskDao_Impl _projectTaskDao;

  public volatile TaskFileDao_Impl _taskFileDao;

  public volatile MailSettingsDao_Impl _mailSettingsDao;

  public volatile NotificationDao_Impl _notificationDao;

  // Builds the open helper that creates, opens and validates the schema of version 10.
  @Override
  public final m1.c_2 f(final i1.c_2 config) {
    // The schema version is 10. The statements in a() and the checks in g() describe that version.
    final o_2 _openCallback = new o_2(config, new o_2.a_2(10) {
      // Creates every table and index and records the identity hash.
      @Override
      public void a(final n1.c_2 db) {
        // `Profile` and `Users` both key on `userId` but are not linked by a foreign key. The same
        // holds for `PremiumInfo`.
        db.n("CREATE TABLE IF NOT EXISTS `Profile` (`userId` INTEGER NOT NULL, `account` TEXT NOT NULL, `email` TEXT NOT NULL, `name` TEXT NOT NULL, `photoUrl` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `isReceiveMail` INTEGER NOT NULL, `isReceivePush` INTEGER NOT NULL, `uiLang` TEXT NOT NULL, `uiTimeZone` TEXT NOT NULL, `uiTimeZoneOffset` INTEGER NOT NULL, `uiFirstWeekDay` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
        db.n("CREATE TABLE IF NOT EXISTS `PremiumInfo` (`userId` INTEGER NOT NULL, `premiumId` INTEGER, `premiumUrl` TEXT NOT NULL, `premiumStatus` TEXT, `expirationDate` INTEGER, `fileSizeLimit` INTEGER NOT NULL, `isLifeTime` INTEGER NOT NULL, `hasTrial` INTEGER NOT NULL, `hadTrial` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
        db.n("CREATE TABLE IF NOT EXISTS `Users` (`userId` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, `name` TEXT NOT NULL, `account` TEXT NOT NULL, `email` TEXT NOT NULL, `photoUrl` TEXT NOT NULL, PRIMARY KEY(`userId`))");
        // With COLLATE NOCASE on the key, ids that differ only in letter case count as the same
        // project, for example 'Ab1' and 'ab1'.
        db.n("CREATE TABLE IF NOT EXISTS `ProjectData` (`projectId` TEXT NOT NULL COLLATE NOCASE, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `ownerId` INTEGER NOT NULL, `defaultView` TEXT NOT NULL, `showDone` INTEGER NOT NULL, `projectState` TEXT NOT NULL, `color` TEXT, PRIMARY KEY(`projectId`))");
        db.n("CREATE INDEX IF NOT EXISTS `index_ProjectData_projectId` ON `ProjectData` (`projectId`)");
        // Like `RecentProjects`, this table has no foreign key to `ProjectData`; its rows are not
        // removed when a project is deleted.
        db.n("CREATE TABLE IF NOT EXISTS `ProjectsOrder` (`projectId` TEXT NOT NULL COLLATE NOCASE, `sortOrder` INTEGER NOT NULL, PRIMARY KEY(`projectId`))");
        // Deleting a project also deletes its team rows. Deleting a `Users` row that a team row
        // still points to is rejected while foreign keys are on.
        db.n("CREATE TABLE IF NOT EXISTS `ProjectTeams` (`projectId` TEXT NOT NULL, `userId` INTEGER NOT NULL, PRIMARY KEY(`projectId`, `userId`), FOREIGN KEY(`projectId`) REFERENCES `ProjectData`(`projectId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`userId`) REFERENCES `Users`(`userId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        db.n("CREATE INDEX IF NOT EXISTS `index_ProjectTeams_userId` ON `ProjectTeams` (`userId`)");
        // Board columns are removed together with their project. `projectStatusId` alone is the
        // key, so the same status id cannot appear in two projects.
        db.n("CREATE TABLE IF NOT EXISTS `ProjectColumns` (`projectStatusId` TEXT NOT NULL COLLATE NOCASE, `projectId` TEXT NOT NULL COLLATE NOCASE, `name` TEXT NOT NULL, `sortIndex` INTEGER NOT NULL, PRIMARY KEY(`projectStatusId`), FOREIGN KEY(`projectId`) REFERENCES `ProjectData`(`projectId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.n("CREATE INDEX IF NOT EXISTS `index_ProjectColumns_projectId` ON `ProjectColumns` (`projectId`)");
        // Tasks cascade from projects. `projectStatusId` has no foreign key to `ProjectColumns`,
        // so a task can keep a status id whose column is gone.
        db.n("CREATE TABLE IF NOT EXISTS `ProjectTasks` (`taskId` TEXT NOT NULL COLLATE NOCASE, `projectId` TEXT NOT NULL COLLATE NOCASE, `name` TEXT NOT NULL, `creationDate` INTEGER, `description` TEXT NOT NULL, `projectStatusId` TEXT NOT NULL COLLATE NOCASE, `teamId` INTEGER, `ownerId` INTEGER NOT NULL, `planDate` INTEGER, `factDate` INTEGER, `remindDate` INTEGER, `repeatType` INTEGER, `repeatRule` TEXT, `factArrayDate` TEXT, `isDeleted` INTEGER NOT NULL, PRIMARY KEY(`taskId`), FOREIGN KEY(`projectId`) REFERENCES `ProjectData`(`projectId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.n("CREATE INDEX IF NOT EXISTS `index_ProjectTasks_projectId` ON `ProjectTasks` (`projectId`)");
        // Deleting a task deletes its checklist items. `isDone` may be left out on insert and then
        // stores 0.
        db.n("CREATE TABLE IF NOT EXISTS `ProjectTaskCheckList` (`taskId` TEXT NOT NULL COLLATE NOCASE, `projectId` TEXT NOT NULL COLLATE NOCASE, `checklistItemId` TEXT NOT NULL COLLATE NOCASE, `name` TEXT NOT NULL, `isDone` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`checklistItemId`), FOREIGN KEY(`taskId`) REFERENCES `ProjectTasks`(`taskId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.n("CREATE INDEX IF NOT EXISTS `index_ProjectTaskCheckList_taskId` ON `ProjectTaskCheckList` (`taskId`)");
        // There is no foreign key here, so file rows stay after their task or project is deleted.
        // The index on `taskId` is for lookups by task.
        db.n("CREATE TABLE IF NOT EXISTS `ProjectTaskFile` (`fileId` TEXT NOT NULL COLLATE NOCASE, `taskId` TEXT NOT NULL COLLATE NOCASE, `name` TEXT NOT NULL, `ext` TEXT NOT NULL, `url` TEXT NOT NULL, `fileSize` INTEGER NOT NULL, `isLink` INTEGER NOT NULL, `localUri` TEXT, `apiFullUrlThumb` TEXT, PRIMARY KEY(`fileId`))");
        db.n("CREATE INDEX IF NOT EXISTS `index_ProjectTaskFile_taskId` ON `ProjectTaskFile` (`taskId`)");
        // `sortOrder` is part of the primary key, so the same task and project can be stored twice
        // with different sort orders; only an exact triple is a duplicate.
        db.n("CREATE TABLE IF NOT EXISTS `TasksOrder` (`taskId` TEXT NOT NULL COLLATE NOCASE, `projectId` TEXT NOT NULL COLLATE NOCASE, `sortOrder` INTEGER NOT NULL, PRIMARY KEY(`taskId`, `projectId`, `sortOrder`))");
        db.n("CREATE TABLE IF NOT EXISTS `RecentProjects` (`projectId` TEXT NOT NULL COLLATE NOCASE, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`projectId`))");
        // `projectId` and `taskId` are nullable and have no foreign keys, so notifications remain
        // after the project or task is removed.
        db.n("CREATE TABLE IF NOT EXISTS `Notifications` (`notificationId` TEXT NOT NULL, `createDateTime` INTEGER, `projectId` TEXT, `taskId` TEXT, `description` TEXT NOT NULL, `link` TEXT, `isRead` INTEGER NOT NULL, PRIMARY KEY(`notificationId`))");
        db.n("CREATE TABLE IF NOT EXISTS `MailSettings` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `period` TEXT NOT NULL, `isSubscribed` INTEGER NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.n("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps exactly one row, so running this again
        // overwrites the hash instead of adding a second row. This literal is the same as the
        // first hash literal passed after the callback below; the two are kept identical.
        db.n("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c2d2d25dae735e479d10b8aafbf7769d')");
      }

      // Drops every table.
      @Override
      public void b(final n1.c_2 db) {
        // Tables are dropped by name only; IF EXISTS makes each drop a no-op when the table is
        // already absent.
        db.n("DROP TABLE IF EXISTS `Profile`");
        db.n("DROP TABLE IF EXISTS `PremiumInfo`");
        db.n("DROP TABLE IF EXISTS `Users`");
        db.n("DROP TABLE IF EXISTS `ProjectData`");
        db.n("DROP TABLE IF EXISTS `ProjectsOrder`");
        db.n("DROP TABLE IF EXISTS `ProjectTeams`");
        db.n("DROP TABLE IF EXISTS `ProjectColumns`");
        db.n("DROP TABLE IF EXISTS `ProjectTasks`");
        db.n("DROP TABLE IF EXISTS `ProjectTaskCheckList`");
        db.n("DROP TABLE IF EXISTS `ProjectTaskFile`");
        db.n("DROP TABLE IF EXISTS `TasksOrder`");
        db.n("DROP TABLE IF EXISTS `RecentProjects`");
        db.n("DROP TABLE IF EXISTS `Notifications`");
        db.n("DROP TABLE IF EXISTS `MailSettings`");
        // Each callback is only touched through getClass(), so a null entry throws
        // NullPointerException and no method of the callback is called here.
        final i1.n _database = SauDatabase_Impl.this;
        final List _callbacks = _database.g;
        if (_callbacks != null) {
          final int _size = _callbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            _database.g.get(_i).getClass();
          }
        }
      }

      @Override
      public void c(final n1.c_2 db) {
        final i1.n _database = SauDatabase_Impl.this;
        final List _callbacks = _database.g;
        if (_callbacks != null) {
          final int _size = _callbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            _database.g.get(_i).getClass();
          }
        }
      }

      // Stores the opened database, enables foreign keys and notifies the callbacks.
      @Override
      public void d(final n1.c_2 db) {
        SauDatabase_Impl.this.a = db;
        db.n("PRAGMA foreign_keys = ON");
        SauDatabase_Impl.this.l(db);
        final List _callbacks = SauDatabase_Impl.this.g;
        if (_callbacks != null) {
          final int _size = _callbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            // Every callback receives the same db after foreign keys are on, in list order.
            SauDatabase_Impl.this.g.get(_i).a(db);
          }
        }
      }

      @Override
      public void e() {
      }

      @Override
      public void f(final n1.c_2 db) {
        o5.a_2.C(db);
      }

      // Compares each table's columns, foreign keys and indices with the expected schema.
      @Override
      public o_2.b_2 g(final n1.c_2 db) {
        // The initial capacity equals the number of columns put below, 12.
        final HashMap<String, k1.a_2.a_3> _columnsProfile = new HashMap<String, k1.a_2.a_3>(12);
        // The fourth argument follows the column's place in the PRIMARY KEY clause, with 0 for
        // non-key columns. Here it is 1 for the single key `userId`; composite keys below use 1, 2
        // and 1, 2, 3.
        _columnsProfile.put("userId", new k1.a_2.a_3("userId", "INTEGER", true, 1, null, 1));
        _columnsProfile.put("account", new k1.a_2.a_3("account", "TEXT", true, 0, null, 1));
        _columnsProfile.put("email", new k1.a_2.a_3("email", "TEXT", true, 0, null, 1));
        _columnsProfile.put("name", new k1.a_2.a_3("name", "TEXT", true, 0, null, 1));
        _columnsProfile.put("photoUrl", new k1.a_2.a_3("photoUrl", "TEXT", true, 0, null, 1));
        _columnsProfile.put("enabled", new k1.a_2.a_3("enabled", "INTEGER", true, 0, null, 1));
        _columnsProfile.put("isReceiveMail", new k1.a_2.a_3("isReceiveMail", "INTEGER", true, 0, null, 1));
        _columnsProfile.put("isReceivePush", new k1.a_2.a_3("isReceivePush", "INTEGER", true, 0, null, 1));
        _columnsProfile.put("uiLang", new k1.a_2.a_3("uiLang", "TEXT", true, 0, null, 1));
        _columnsProfile.put("uiTimeZone", new k1.a_2.a_3("uiTimeZone", "TEXT", true, 0, null, 1));
        _columnsProfile.put("uiTimeZoneOffset", new k1.a_2.a_3("uiTimeZoneOffset", "INTEGER", true, 0, null, 1));
        _columnsProfile.put("uiFirstWeekDay", new k1.a_2.a_3("uiFirstWeekDay", "INTEGER", true, 0, null, 1));
        final HashSet<k1.a_2.b_2> _foreignKeysProfile = new HashSet<k1.a_2.b_2>(0);
        final HashSet<k1.a_2.d> _indicesProfile = new HashSet<k1.a_2.d>(0);
        final k1.a_2 _infoProfile = new k1.a_2("Profile", _columnsProfile, _foreignKeysProfile, _indicesProfile);
        final k1.a_2 _existingProfile = k1.a_2.a(db, "Profile");
        // Checking stops at the first table that differs; tables after it are not compared on that
        // run. The message carries both the expected and the found description.
        if (!_infoProfile.equals(_existingProfile)) {
          return new o_2.b_2("Profile(ru.cylara.core.db.impl.entities.ProfileEntity).\n"
                  + " Expected:\n" + _infoProfile + "\n"
                  + " Found:\n" + _existingProfile, false);
        }
        final HashMap<String, k1.a_2.a_3> _columnsPremiumInfo = new HashMap<String, k1.a_2.a_3>(9);
        _columnsPremiumInfo.put("userId", new k1.a_2.a_3("userId", "INTEGER", true, 1, null, 1));
        _columnsPremiumInfo.put("premiumId", new k1.a_2.a_3("premiumId", "INTEGER", false, 0, null, 1));
        _columnsPremiumInfo.put("premiumUrl", new k1.a_2.a_3("premiumUrl", "TEXT", true, 0, null, 1));
        _columnsPremiumInfo.put("premiumStatus", new k1.a_2.a_3("premiumStatus", "TEXT", false, 0, null, 1));
        _columnsPremiumInfo.put("expirationDate", new k1.a_2.a_3("expirationDate", "INTEGER", false, 0, null, 1));
        _columnsPremiumInfo.put("fileSizeLimit", new k1.a_2.a_3("fileSizeLimit", "INTEGER", true, 0, null, 1));
        _columnsPremiumInfo.put("isLifeTime", new k1.a_2.a_3("isLifeTime", "INTEGER", true, 0, null, 1));
        _columnsPremiumInfo.put("hasTrial", new k1.a_2.a_3("hasTrial", "INTEGER", true, 0, null, 1));
        _columnsPremiumInfo.put("hadTrial", new k1.a_2.a_3("hadTrial", "INTEGER", true, 0, null, 1));
        final HashSet<k1.a_2.b_2> _foreignKeysPremiumInfo = new HashSet<k1.a_2.b_2>(0);
        final HashSet<k1.a_2.d> _indicesPremiumInfo = new HashSet<k1.a_2.d>(0);
        final k1.a_2 _infoPremiumInfo = new k1.a_2("PremiumInfo", _columnsPremiumInfo, _foreignKeysPremiumInfo, _indicesPremiumInfo);
        final k1.a_2 _existingPremiumInfo = k1.a_2.a(db, "PremiumInfo");
        if (!_infoPremiumInfo.equals(_existingPremiumInfo)) {
          return new o_2.b_2("PremiumInfo(ru.cylara.core.db.impl.entities.PremiumInfoEntity).\n"
                  + " Expected:\n" + _infoPremiumInfo + "\n"
                  + " Found:\n" + _existingPremiumInfo, false);
        }
        final HashMap<String, k1.a_2.a_3> _columnsUsers = new HashMap<String, k1.a_2.a_3>(6);
        _columnsUsers.put("userId", new k1.a_2.a_3("userId", "INTEGER", true, 1, null, 1));
        _columnsUsers.put("enabled", new k1.a_2.a_3("enabled", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("name", new k1.a_2.a_3("name", "TEXT", true, 0, null, 1));
        _columnsUsers.put("account", new k1.a_2.a_3("account", "TEXT", true, 0, null, 1));
        _columnsUsers.put("email", new k1.a_2.a_3("email", "TEXT", true, 0, null, 1));
        _columnsUsers.put("photoUrl", new k1.a_2.a_3("photoUrl", "TEXT", true, 0, null, 1));
        final HashSet<k1.a_2.b_2> _foreignKeysUsers = new HashSet<k1.a_2.b_2>(0);
        final HashSet<k1.a_2.d> _indicesUsers = new HashSet<k1.a_2.d>(0);
        final k1.a_2 _infoUsers = new k1.a_2("Users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        final k1.a_2 _existingUsers = k1.a_2.a(db, "Users");
        if (!_infoUsers.equals(_existingUsers)) {
          return new o_2.b_2("Users(ru.cylara.core.db.impl.entities.UserEntity).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers, false);
        }
        final HashMap<String, k1.a_2.a_3> _columnsProjectData = new HashMap<String, k1.a_2.a_3>(8);
        _columnsProjectData.put("projectId", new k1.a_2.a_3("projectId", "TEXT", true, 1, null, 1));
        _columnsProjectData.put("name", new k1.a_2.a_3("name", "TEXT", true, 0, null, 1));
        _columnsProjectData.put("description", new k1.a_2.a_3("description", "TEXT", true, 0, null, 1));
        _columnsProjectData.put("ownerId", new k1.a_2.a_3("ownerId", "INTEGER", true, 0, null, 1));
        _columnsProjectData.put("defaultView", new k1.a_2.a_3("defaultView", "TEXT", true, 0, null, 1));
        _columnsProjectData.put("showDone", new k1.a_2.a_3("showDone", "INTEGER", true, 0, null, 1));
        _columnsProjectData.put("projectState", new k1.a_2.a_3("projectState", "TEXT", true, 0, null, 1));
        _columnsProjectData.put("color", new k1.a_2.a_3("color", "TEXT", false, 0, null, 1));
        final HashSet<k1.a_2.b_2> _foreignKeysProjectData = new HashSet<k1.a_2.b_2>(0);
        final HashSet<k1.a_2.d> _indicesProjectData = new HashSet<k1.a_2.d>(1);
        _indicesProjectData.add(new k1.a_2.d("index_ProjectData_projectId", false, Arrays.<String>asList("projectId"), Arrays.<String>asList("ASC")));
        final k1.a_2 _infoProjectData = new k1.a_2("ProjectData", _columnsProjectData, _foreignKeysProjectData, _indicesProjectData);
        final k1.a_2 _existingProjectData = k1.a_2.a(db, "ProjectData");
        if (!_infoProjectData.equals(_existingProjectData)) {
          return new o_2.b_2("ProjectData(ru.cylara.core.db.impl.entities.ProjectDataEntity).\n"
                  + " Expected:\n" + _infoProjectData + "\n"
                  + " Found:\n" + _existingProjectData, false);
        }
        final HashMap<String, k1.a_2.a_3> _columnsProjectsOrder = new HashMap<String, k1.a_2.a_3>(2);
        _columnsProjectsOrder.put("projectId", new k1.a_2.a_3("projectId", "TEXT", true, 1, null, 1));
        _columnsProjectsOrder.put("sortOrder", new k1.a_2.a_3("sortOrder", "INTEGER", true, 0, null, 1));
        final HashSet<k1.a_2.b_2> _foreignKeysProjectsOrder = new HashSet<k1.a_2.b_2>(0);
        final HashSet<k1.a_2.d> _indicesProjectsOrder = new HashSet<k1.a_2.d>(0);
        final k1.a_2 _infoProjectsOrder = new k1.a_2("ProjectsOrder", _columnsProjectsOrder, _foreignKeysProjectsOrder, _indicesProjectsOrder);
        final k1.a_2 _existingProjectsOrder = k1.a_2.a(db, "ProjectsOrder");
        if (!_infoProjectsOrder.equals(_existingProjectsOrder)) {
          return new o_2.b_2("ProjectsOrder(ru.cylara.core.db.impl.entities.ProjectsOrderEntity).\n"
                  + " Expected:\n" + _infoProjectsOrder + "\n"
                  + " Found:\n" + _existingProjectsOrder, false);
        }
        final HashMap<String, k1.a_2.a_3> _columnsProjectTeams = new HashMap<String, k1.a_2.a_3>(2);
        _columnsProjectTeams.put("projectId", new k1.a_2.a_3("projectId", "TEXT", true, 1, null, 1));
        // `userId` is 2 because it is the second column in PRIMARY KEY(`projectId`, `userId`).
        _columnsProjectTeams.put("userId", new k1.a_2.a_3("userId", "INTEGER", true, 2, null, 1));
        final HashSet<k1.a_2.b_2> _foreignKeysProjectTeams = new HashSet<k1.a_2.b_2>(2);
        _foreignKeysProjectTeams.add(new k1.a_2.b_2("ProjectData", "CASCADE", "NO ACTION", Arrays.<String>asList("projectId"), Arrays.<String>asList("projectId")));
        _foreignKeysProjectTeams.add(new k1.a_2.b_2("Users", "NO ACTION", "NO ACTION", Arrays.<String>asList("userId"), Arrays.<String>asList("userId")));
        final HashSet<k1.a_2.d> _indicesProjectTeams = new HashSet<k1.a_2.d>(1);
        _indicesProjectTeams.add(new k1.a_2.d("index_ProjectTeams_userId", false, Arrays.<String>asList("userId"), Arrays.<String>asList("ASC")));
        final k1.a_2 _infoProjectTeams = new k1.a_2("ProjectTeams", _columnsProjectTeams, _foreignKeysProjectTeams, _indicesProjectTeams);
        final k1.a_2 _existingProjectTeams = k1.a_2.a(db, "ProjectTeams");
        if (!_infoProjectTeams.equals(_existingProjectTeams)) {
          return new o_2.b_2("ProjectTeams(ru.cylara.core.db.impl.entities.ProjectTeamEntity).\n"
                  + " Expected:\n" + _infoProjectTeams + "\n"
                  + " Found:\n" + _existingProjectTeams, false);
        }
        final HashMap<String, k1.a_2.a_3> _columnsProjectColumns = new HashMap<String, k1.a_2.a_3>(4);
        _columnsProjectColumns.put("projectStatusId", new k1.a_2.a_3("projectStatusId", "TEXT", true, 1, null, 1));
        _columnsProjectColumns.put("projectId", new k1.a_2.a_3("projectId", "TEXT", true, 0, null, 1));
        _columnsProjectColumns.put("name", new k1.a_2.a_3("name", "TEXT", true, 0, null, 1));
        _columnsProjectColumns.put("sortIndex", new k1.a_2.a_3("sortIndex", "INTEGER", true, 0, null, 1));
        final HashSet<k1.a_2.b_2> _foreignKeysProjectColumns = new HashSet<k1.a_2.b_2>(1);
        _foreignKeysProjectColumns.add(new k1.a_2.b_2("ProjectData", "CASCADE", "NO ACTION", Arrays.<String>asList("projectId"), Arrays.<String>asList("projectId")));
        final HashSet<k1.a_2.d> _indicesProjectColumns = new HashSet<k1.a_2.d>(1);
        _indicesProjectColumns.add(new k1.a_2.d("index_ProjectColumns_projectId", false, Arrays.<String>asList("projectId"), Arrays.<String>asList("ASC")));
        final k1.a_2 _infoProjectColumns = new k1.a_2("ProjectColumns", _columnsProjectColumns, _foreignKeysProjectColumns, _indicesProjectColumns);
        final k1.a_2 _existingProjectColumns = k1.a_2.a(db, "ProjectColumns");
        if (!_infoProjectColumns.equals(_existingProjectColumns)) {
          return new o_2.b_2("ProjectColumns(ru.cylara.core.db.impl.entities.ProjectColumnEntity).\n"
                  + " Expected:\n" + _infoProjectColumns + "\n"
                  + " Found:\n" + _existingProjectColumns, false);
        }
        final HashMap<String, k1.a_2.a_3> _columnsProjectTasks = new HashMap<String, k1.a_2.a_3>(15);
        _columnsProjectTasks.put("taskId", new k1.a_2.a_3("taskId", "TEXT", true, 1, null, 1));
        _columnsProjectTasks.put("projectId", new k1.a_2.a_3("projectId", "TEXT", true, 0, null, 1));
        _columnsProjectTasks.put("name", new k1.a_2.a_3("name", "TEXT", true, 0, null, 1));
        _columnsProjectTasks.put("creationDate", new k1.a_2.a_3("creationDate", "INTEGER", false, 0, null, 1));
        _columnsProjectTasks.put("description", new k1.a_2.a_3("description", "TEXT", true, 0, null, 1));
        _columnsProjectTasks.put("projectStatusId", new k1.a_2.a_3("projectStatusId", "TEXT", true, 0, null, 1));
        _columnsProjectTasks.put("teamId", new k1.a_2.a_3("teamId", "INTEGER", false, 0, null, 1));
        _columnsProjectTasks.put("ownerId", new k1.a_2.a_3("ownerId", "INTEGER", true, 0, null, 1));
        _columnsProjectTasks.put("planDate", new k1.a_2.a_3("planDate", "INTEGER", false, 0, null, 1));
        _columnsProjectTasks.put("factDate", new k1.a_2.a_3("factDate", "INTEGER", false, 0, null, 1));
        _columnsProjectTasks.put("remindDate", new k1.a_2.a_3("remindDate", "INTEGER", false, 0, null, 1));
        _columnsProjectTasks.put("repeatType", new k1.a_2.a_3("repeatType", "INTEGER", false, 0, null, 1));
        _columnsProjectTasks.put("repeatRule", new k1.a_2.a_3("repeatRule", "TEXT", false, 0, null, 1));
        _columnsProjectTasks.put("factArrayDate", new k1.a_2.a_3("factArrayDate", "TEXT", false, 0, null, 1));
        _columnsProjectTasks.put("isDeleted", new k1.a_2.a_3("isDeleted", "INTEGER", true, 0, null, 1));
        final HashSet<k1.a_2.b_2> _foreignKeysProjectTasks = new HashSet<k1.a_2.b_2>(1);
        _foreignKeysProjectTasks.add(new k1.a_2.b_2("ProjectData", "CASCADE", "NO ACTION", Arrays.<String>asList("projectId"), Arrays.<String>asList("projectId")));
        final HashSet<k1.a_2.d> _indicesProjectTasks = new HashSet<k1.a_2.d>(1);
        _indicesProjectTasks.add(new k1.a_2.d("index_ProjectTasks_projectId", false, Arrays.<String>asList("projectId"), Arrays.<String>asList("ASC")));
        final k1.a_2 _infoProjectTasks = new k1.a_2("ProjectTasks", _columnsProjectTasks, _foreignKeysProjectTasks, _indicesProjectTasks);
        final k1.a_2 _existingProjectTasks = k1.a_2.a(db, "ProjectTasks");
        if (!_infoProjectTasks.equals(_existingProjectTasks)) {
          return new o_2.b_2("ProjectTasks(ru.cylara.core.db.impl.entities.ProjectTaskEntity).\n"
                  + " Expected:\n" + _infoProjectTasks + "\n"
                  + " Found:\n" + _existingProjectTasks, false);
        }
        final HashMap<String, k1.a_2.a_3> _columnsProjectTaskCheckList = new HashMap<String, k1.a_2.a_3>(5);
        _columnsProjectTaskCheckList.put("taskId", new k1.a_2.a_3("taskId", "TEXT", true, 0, null, 1));
        _columnsProjectTaskCheckList.put("projectId", new k1.a_2.a_3("projectId", "TEXT", true, 0, null, 1));
        _columnsProjectTaskCheckList.put("checklistItemId", new k1.a_2.a_3("checklistItemId", "TEXT", true, 1, null, 1));
        _columnsProjectTaskCheckList.put("name", new k1.a_2.a_3("name", "TEXT", true, 0, null, 1));
        _columnsProjectTaskCheckList.put("isDone", new k1.a_2.a_3("isDone", "INTEGER", true, 0, "0", 1));
        final HashSet<k1.a_2.b_2> _foreignKeysProjectTaskCheckList = new HashSet<k1.a_2.b_2>(1);
        _foreignKeysProjectTaskCheckList.add(new k1.a_2.b_2("ProjectTasks", "CASCADE", "NO ACTION", Arrays.<String>asList("taskId"), Arrays.<String>asList("taskId")));
        final HashSet<k1.a_2.d> _indicesProjectTaskCheckList = new HashSet<k1.a_2.d>(1);
        _indicesProjectTaskCheckList.add(new k1.a_2.d("index_ProjectTaskCheckList_taskId", false, Arrays.<String>asList("taskId"), Arrays.<String>asList("ASC")));
        final k1.a_2 _infoProjectTaskCheckList = new k1.a_2("ProjectTaskCheckList", _columnsProjectTaskCheckList, _foreignKeysProjectTaskCheckList, _indicesProjectTaskCheckList);
        final k1.a_2 _existingProjectTaskCheckList = k1.a_2.a(db, "ProjectTaskCheckList");
        if (!_infoProjectTaskCheckList.equals(_existingProjectTaskCheckList)) {
          return new o_2.b_2("ProjectTaskCheckList(ru.cylara.core.db.impl.entities.ProjectTaskCheckListEntity).\n"
                  + " Expected:\n" + _infoProjectTaskCheckList + "\n"
                  + " Found:\n" + _existingProjectTaskCheckList, false);
        }
        final HashMap<String, k1.a_2.a_3> _columnsProjectTaskFile = new HashMap<String, k1.a_2.a_3>(9);
        _columnsProjectTaskFile.put("fileId", new k1.a_2.a_3("fileId", "TEXT", true, 1, null, 1));
        _columnsProjectTaskFile.put("taskId", new k1.a_2.a_3("taskId", "TEXT", true, 0, null, 1));
        _columnsProjectTaskFile.put("name", new k1.a_2.a_3("name", "TEXT", true, 0, null, 1));
        _columnsProjectTaskFile.put("ext", new k1.a_2.a_3("ext", "TEXT", true, 0, null, 1));
        _columnsProjectTaskFile.put("url", new k1.a_2.a_3("url", "TEXT", true, 0, null, 1));
        _columnsProjectTaskFile.put("fileSize", new k1.a_2.a_3("fileSize", "INTEGER", true, 0, null, 1));
        _columnsProjectTaskFile.put("isLink", new k1.a_2.a_3("isLink", "INTEGER", true, 0, null, 1));
        _columnsProjectTaskFile.put("localUri", new k1.a_2.a_3("localUri", "TEXT", false, 0, null, 1));
        _columnsProjectTaskFile.put("apiFullUrlThumb", new k1.a_2.a_3("apiFullUrlThumb", "TEXT", false, 0, null, 1));
        final HashSet<k1.a_2.b_2> _foreignKeysProjectTaskFile = new HashSet<k1.a_2.b_2>(0);
        final HashSet<k1.a_2.d> _indicesProjectTaskFile = new HashSet<k1.a_2.d>(1);
        _indicesProjectTaskFile.add(new k1.a_2.d("index_ProjectTaskFile_taskId", false, Arrays.<String>asList("taskId"), Arrays.<String>asList("ASC")));
        final k1.a_2 _infoProjectTaskFile = new k1.a_2("ProjectTaskFile", _columnsProjectTaskFile, _foreignKeysProjectTaskFile, _indicesProjectTaskFile);
        final k1.a_2 _existingProjectTaskFile = k1.a_2.a(db, "ProjectTaskFile");
        if (!_infoProjectTaskFile.equals(_existingProjectTaskFile)) {
          return new o_2.b_2("ProjectTaskFile(ru.cylara.core.db.impl.entities.ProjectTaskFileEntity).\n"
                  + " Expected:\n" + _infoProjectTaskFile + "\n"
                  + " Found:\n" + _existingProjectTaskFile, false);
        }
        final HashMap<String, k1.a_2.a_3> _columnsTasksOrder = new HashMap<String, k1.a_2.a_3>(3);
        _columnsTasksOrder.put("taskId", new k1.a_2.a_3("taskId", "TEXT", true, 1, null, 1));
        _columnsTasksOrder.put("projectId", new k1.a_2.a_3("projectId", "TEXT", true, 2, null, 1));
        _columnsTasksOrder.put("sortOrder", new k1.a_2.a_3("sortOrder", "INTEGER", true, 3, null, 1));
        final HashSet<k1.a_2.b_2> _foreignKeysTasksOrder = new HashSet<k1.a_2.b_2>(0);
        final HashSet<k1.a_2.d> _indicesTasksOrder = new HashSet<k1.a_2.d>(0);
        final k1.a_2 _infoTasksOrder = new k1.a_2("TasksOrder", _columnsTasksOrder, _foreignKeysTasksOrder, _indicesTasksOrder);
        final k1.a_2 _existingTasksOrder = k1.a_2.a(db, "TasksOrder");
        if (!_infoTasksOrder.equals(_existingTasksOrder)) {
          return new o_2.b_2("TasksOrder(ru.cylara.core.db.impl.entities.TaskOrderEntity).\n"
                  + " Expected:\n" + _infoTasksOrder + "\n"
                  + " Found:\n" + _existingTasksOrder, false);
        }
        final HashMap<String, k1.a_2.a_3> _columnsRecentProjects = new HashMap<String, k1.a_2.a_3>(2);
        _columnsRecentProjects.put("projectId", new k1.a_2.a_3("projectId", "TEXT", true, 1, null, 1));
        _columnsRecentProjects.put("timestamp", new k1.a_2.a_3("timestamp", "INTEGER", true, 0, null, 1));
        final HashSet<k1.a_2.b_2> _foreignKeysRecentProjects = new HashSet<k1.a_2.b_2>(0);
        final HashSet<k1.a_2.d> _indicesRecentProjects = new HashSet<k1.a_2.d>(0);
        final k1.a_2 _infoRecentProjects = new k1.a_2("RecentProjects", _columnsRecentProjects, _foreignKeysRecentProjects, _indicesRecentProjects);
        final k1.a_2 _existingRecentProjects = k1.a_2.a(db, "RecentProjects");
        if (!_infoRecentProjects.equals(_existingRecentProjects)) {
          return new o_2.b_2("RecentProjects(ru.cylara.core.db.impl.entities.RecentProjectEntity).\n"
                  + " Expected:\n" + _infoRecentProjects + "\n"
                  + " Found:\n" + _existingRecentProjects, false);
        }
        final HashMap<String, k1.a_2.a_3> _columnsNotifications = new HashMap<String, k1.a_2.a_3>(7);
        _columnsNotifications.put("notificationId", new k1.a_2.a_3("notificationId", "TEXT", true, 1, null, 1));
        _columnsNotifications.put("createDateTime", new k1.a_2.a_3("createDateTime", "INTEGER", false, 0, null, 1));
        _columnsNotifications.put("projectId", new k1.a_2.a_3("projectId", "TEXT", false, 0, null, 1));
        _columnsNotifications.put("taskId", new k1.a_2.a_3("taskId", "TEXT", false, 0, null, 1));
        _columnsNotifications.put("description", new k1.a_2.a_3("description", "TEXT", true, 0, null, 1));
        _columnsNotifications.put("link", new k1.a_2.a_3("link", "TEXT", false, 0, null, 1));
        _columnsNotifications.put("isRead", new k1.a_2.a_3("isRead", "INTEGER", true, 0, null, 1));
        final HashSet<k1.a_2.b_2> _foreignKeysNotifications = new HashSet<k1.a_2.b_2>(0);
        final HashSet<k1.a_2.d> _indicesNotifications = new HashSet<k1.a_2.d>(0);
        final k1.a_2 _infoNotifications = new k1.a_2("Notifications", _columnsNotifications, _foreignKeysNotifications, _indicesNotifications);
        final k1.a_2 _existingNotifications = k1.a_2.a(db, "Notifications");
        if (!_infoNotifications.equals(_existingNotifications)) {
          return new o_2.b_2("Notifications(ru.cylara.core.db.impl.entities.NotificationEntity).\n"
                  + " Expected:\n" + _infoNotifications + "\n"
                  + " Found:\n" + _existingNotifications, false);
        }
        final HashMap<String, k1.a_2.a_3> _columnsMailSettings = new HashMap<String, k1.a_2.a_3>(6);
        _columnsMailSettings.put("id", new k1.a_2.a_3("id", "TEXT", true, 1, null, 1));
        _columnsMailSettings.put("name", new k1.a_2.a_3("name", "TEXT", true, 0, null, 1));
        _columnsMailSettings.put("description", new k1.a_2.a_3("description", "TEXT", true, 0, null, 1));
        _columnsMailSettings.put("period", new k1.a_2.a_3("period", "TEXT", true, 0, null, 1));
        _columnsMailSettings.put("isSubscribed", new k1.a_2.a_3("isSubscribed", "INTEGER", true, 0, null, 1));
        _columnsMailSettings.put("status", new k1.a_2.a_3("status", "TEXT", true, 0, null, 1));
        final HashSet<k1.a_2.b_2> _foreignKeysMailSettings = new HashSet<k1.a_2.b_2>(0);
        final HashSet<k1.a_2.d> _indicesMailSettings = new HashSet<k1.a_2.d>(0);
        final k1.a_2 _infoMailSettings = new k1.a_2("MailSettings", _columnsMailSettings, _foreignKeysMailSettings, _indicesMailSettings);
        final k1.a_2 _existingMailSettings = k1.a_2.a(db, "MailSettings");
        if (!_infoMailSettings.equals(_existingMailSettings)) {
          return new o_2.b_2("MailSettings(ru.cylara.core.db.impl.entities.MailSettingsEntity).\n"
                  + " Expected:\n" + _infoMailSettings + "\n"
                  + " Found:\n" + _existingMailSettings, false);
        }
        // Reached only when all fourteen tables matched; the null message goes with the true
        // result.
        return new o_2.b_2(null, true);
      }
    }, "c2d2d25dae735e479d10b8aafbf7769d", "7dc0a1611af9e08017afd03a06a7aca2");
    // The context and name come from the config passed in; config.c builds the helper from them.
    final Context _context = config.a;
    final m1.c_2.b_2 _sqliteConfig = new m1.c_2.b_2(_context, config.b, _openCallback, false);
    return config.c.c(_sqliteConfig);
  }

  // Tracks changes of all tables.
  @Override
  public final h_2 e() {
    // Both maps are empty because the schema has no shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Every table created in a() is listed here, all fourteen. A table added to the schema but not
    // named here is left out of this tracker.
    return new h_2(this, _shadowTablesMap, _viewTables, "Profile","PremiumInfo","Users","ProjectData","ProjectsOrder","ProjectTeams","ProjectColumns","ProjectTasks","ProjectTaskCheckList","ProjectTaskFile","TasksOrder","RecentProjects","Notifications","MailSettings");
  }

  // Deletes every row of all tables, then checkpoints the WAL and vacuums.
  @Override
  public final void d() {
    // a() and c() come before the deletes, and n() follows the last delete inside the try; k()
    // always runs in the finally block.
    a();
    final m1.b_2 _db = h().M();
    try {
      c();
      // Foreign-key checks are postponed to commit, so the order of the deletes below does not
      // matter. Without this, deleting `Users` before `ProjectTeams` would fail, because
      // `ProjectTeams.userId` references `Users` with NO ACTION.
      _db.n("PRAGMA defer_foreign_keys = TRUE");
      _db.n("DELETE FROM `Profile`");
      _db.n("DELETE FROM `PremiumInfo`");
      _db.n("DELETE FROM `Users`");
      // With foreign keys on, this delete cascades into `ProjectTeams`, `ProjectColumns` and
      // `ProjectTasks`, and from tasks into `ProjectTaskCheckList`. The matching deletes below
      // usually find those tables already empty.
      _db.n("DELETE FROM `ProjectData`");
      _db.n("DELETE FROM `ProjectsOrder`");
      _db.n("DELETE FROM `ProjectTeams`");
      _db.n("DELETE FROM `ProjectColumns`");
      _db.n("DELETE FROM `ProjectTasks`");
      _db.n("DELETE FROM `ProjectTaskCheckList`");
      // `ProjectTaskFile` has no foreign key, so it is the one task-related table emptied only by
      // its own delete.
      _db.n("DELETE FROM `ProjectTaskFile`");
      _db.n("DELETE FROM `TasksOrder`");
      _db.n("DELETE FROM `RecentProjects`");
      _db.n("DELETE FROM `Notifications`");
      _db.n("DELETE FROM `MailSettings`");
      n();
    } finally {
      k();
      _db.N("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM runs only when h0() returns false. It rebuilds the file so the space freed by the
      // deletes is returned.
      if (!_db.h0()) {
        _db.n("VACUUM");
      }
    }
  }

  // No DAO needs a type converter.
  @Override
  public final Map<Class<?>, List<Class<?>>> j() {
    // Every DAO maps to an empty list. The keys are the interface classes, not the implementation
    // classes held in the fields.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDao.class, Collections.emptyList());
    _typeConvertersMap.put(ProfileDao.class, Collections.emptyList());
    _typeConvertersMap.put(PremiumDao.class, Collections.emptyList());
    _typeConvertersMap.put(ProjectDao.class, Collections.emptyList());
    _typeConvertersMap.put(ProjectOrderDao.class, Collections.emptyList());
    _typeConvertersMap.put(ProjectColumnDao.class, Collections.emptyList());
    _typeConvertersMap.put(RecentProjectDao.class, Collections.emptyList());
    _typeConvertersMap.put(ProjectTaskDao.class, Collections.emptyList());
    _typeConvertersMap.put(TaskFileDao.class, Collections.emptyList());
    _typeConvertersMap.put(MailSettingsDao.class, Collections.emptyList());
    _typeConvertersMap.put(NotificationDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<Object>> i() {
    // The empty set means this database declares no auto-migration specs.
    final HashSet<Class<Object>> _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List g(final LinkedHashMap autoMigrationSpecs) {
    // A zero-length array gives an empty list; the passed map is not read.
    return Arrays.asList(new j1.a_2[0]);
  }

  /**
   * Double-checked: after the first call the field is returned without locking. Inside the lock
   * the field is tested again, so racing callers still share one instance.
   */
  @Override
  public final MailSettingsDao mailSettingsDao() {
    if (_mailSettingsDao != null) {
      return _mailSettingsDao;
    } else {
      // Locks on the database object itself, the same monitor used by every other DAO getter here.
      synchronized(this) {
        if(_mailSettingsDao == null) {
          _mailSettingsDao = new MailSettingsDao_Impl(this);
        }
        return _mailSettingsDao;
      }
    }
  }

  /**
   * Same single-instance scheme as mailSettingsDao(); each accessor guards only its own field.
   */
  @Override
  public final TaskFileDao taskFileDao() {
    if (_taskFileDao != null) {
      return _taskFileDao;
    } else {
      synchronized(this) {
        if(_taskFileDao == null) {
          _taskFileDao = new TaskFileDao_Impl(this);
        }
        return _taskFileDao;
      }
    }
  }

  @Override
  public final ProjectTaskDao projectTaskDao() {
    if (_projectTaskDao != null) {
      return _projectTaskDao;
    } else {
      synchronized(this) {
        if(_projectTaskDao == null) {
          _projectTaskDao = new ProjectTaskDao_Impl(this);
        }
        return _projectTaskDao;
      }
    }
  }

  /**
   * The field holds ProfileDao_Impl while the return type is the ProfileDao interface.
   */
  @Override
  public final ProfileDao profileDao() {
    if (_profileDao != null) {
      return _profileDao;
    } else {
      synchronized(this) {
        if(_profileDao == null) {
          _profileDao = new ProfileDao_Impl(this);
        }
        return _profileDao;
      }
    }
  }

  @Override
  public final UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public final ProjectColumnDao projectColumnDao() {
    if (_projectColumnDao != null) {
      return _projectColumnDao;
    } else {
      synchronized(this) {
        if(_projectColumnDao == null) {
          _projectColumnDao = new ProjectColumnDao_Impl(this);
        }
        return _projectColumnDao;
      }
    }
  }

  @Override
  public final ProjectDao projectDao() {
    if (_projectDao != null) {
      return _projectDao;
    } else {
      synchronized(this) {
        if(_projectDao == null) {
          _projectDao = new ProjectDao_Impl(this);
        }
        return _projectDao;
      }
    }
  }

  @Override
  public final RecentProjectDao recentProjectDao() {
    if (_recentProjectDao != null) {
      return _recentProjectDao;
    } else {
      synchronized(this) {
        if(_recentProjectDao == null) {
          _recentProjectDao = new RecentProjectDao_Impl(this);
        }
        return _recentProjectDao;
      }
    }
  }

  /**
   * The instance is built with this database and kept for the lifetime of this object; it is never
   * reset here.
   */
  @Override
  public final NotificationDao notificationDao() {
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDao_Impl(this);
        }
        return _notificationDao;
      }
    }
  }

  @Override
  public final ProjectOrderDao projectOrderDao() {
    if (_projectOrderDao != null) {
      return _projectOrderDao;
    } else {
      synchronized(this) {
        if(_projectOrderDao == null) {
          _projectOrderDao = new ProjectOrderDao_Impl(this);
        }
        return _projectOrderDao;
      }
    }
  }

  @Override
  public final PremiumDao premiumDao() {
    if (_premiumDao != null) {
      return _premiumDao;
    } else {
      synchronized(this) {
        if(_premiumDao == null) {
          _premiumDao = new PremiumDao_Impl(this);
        }
        return _premiumDao;
      }
    }
  }
}

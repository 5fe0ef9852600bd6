/*
 * Backs the SauDatabase abstraction with a Room SQLite database of fourteen tables holding
 * profile, premium, user, project, column, task, checklist, file, ordering, recent-project,
 * notification and mail-setting rows. createOpenHelper gives Room a delegate for version 10. On a
 * fresh file the delegate creates the schema. On later opens it checks the stored layout against
 * the expected one. On every open it turns foreign keys on and starts invalidation tracking over
 * the table names that createInvalidationTracker registers. The DAO accessors build their
 * implementation objects lazily, at most once per database instance, under a lock on this object,
 * and pass this instance to each one. clearAllTables empties the same fourteen tables in one
 * transaction and then compacts the file.
 */
package ru.cylara.core.db.impl;

import android.content.Context;

import app.database.SettingsStore;
import app.database.MailSettingsDaoImpl;
import app.database.UserStore;
import app.database.NotificationDao_Impl;
import app.database.DraftStore;
import app.database.PremiumDaoImpl;
import app.database.ConfigStore;
import app.database.ProfileDao;
import app.database.RemoteSource;
import app.database.ProjectsDatabaseImpl;
import app.database.DataAccess;
import app.database.ProjectDao2;
import app.database.KeyedFlowSource;
import app.database.ProjectDaoImpl;
import app.database.AppDatabase;
import app.database.ProjectTaskDaoImpl;
import app.database.StoreBase;
import app.database.RecentProjectDaoImpl;
import app.database.StringListStore;
import app.database.TaskFileDaoImpl;
import app.database.SessionStore;
import app.database.UserDao;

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

public final class SauDatabase_Impl extends SauDatabase {
  /**
   * Cache behind userDao. It stays null until that accessor first runs, then holds the single
   * UserDao built for this database. It is volatile so the accessor's unlocked first read sees an
   * object that was fully built and published inside the synchronized block.
   */
  public volatile UserDao _userDao;

  /**
   * Filled by profileDao with a ProfileDao object, which that accessor hands out typed as
   * ConfigStore.
   */
  public volatile ProfileDao _profileDao;

  /**
   * Filled by premiumDao. The PremiumDaoImpl stored here is returned to callers as a DraftStore.
   */
  public volatile PremiumDaoImpl _premiumDao;

  /**
   * Holds the ProjectDao2 built by projectDao, which returns it as a DataAccess.
   */
  public volatile ProjectDao2 _projectDao;

  /**
   * Filled by projectOrderDao with a ProjectDaoImpl, which that accessor returns as a
   * KeyedFlowSource.
   */
  public volatile ProjectDaoImpl _projectOrderDao;

  /**
   * Filled by projectColumnDao with a ProjectsDatabaseImpl, which callers receive as a
   * RemoteSource.
   */
  public volatile ProjectsDatabaseImpl _projectColumnDao;

  /**
   * Filled by recentProjectDao with a RecentProjectDaoImpl, returned as a StoreBase.
   */
  public volatile RecentProjectDaoImpl _recentProjectDao;

  /**
   * Filled by projectTaskDao with a ProjectTaskDaoImpl, returned as an AppDatabase.
   */
  public volatile ProjectTaskDaoImpl _projectTaskDao;

  /**
   * Filled by taskFileDao with a TaskFileDaoImpl, returned as a StringListStore.
   */
  public volatile TaskFileDaoImpl _taskFileDao;

  /**
   * Filled by mailSettingsDao with a MailSettingsDaoImpl, returned as a SettingsStore.
   */
  public volatile MailSettingsDaoImpl _mailSettingsDao;

  /**
   * Filled by notificationDao with a NotificationDao_Impl, returned as a UserStore.
   */
  public volatile NotificationDao_Impl _notificationDao;

  // Builds the open helper that creates, opens and validates the schema of version 10.
  @Override
  public final androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(final androidx.room.DatabaseConfiguration config) {
    // The 10 passed to the delegate is the schema version Room compares with the version stored in
    // the file. When they differ, Room runs migrations or its configured fallback. When they
    // match, Room calls onValidateSchema. The first hash passed after the delegate is the same
    // string that createAllTables writes into room_master_table, so a file created by this code
    // passes Room's identity check.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(10) {
      // Creates every table and index and records the identity hash.
      @Override
      public void createAllTables(final androidx.sqlite.db.SupportSQLiteDatabase db) {
        // CREATE TABLE IF NOT EXISTS lets the statement run against a file where the table already
        // exists without raising an error. Profile keeps one row per userId, and every column is
        // NOT NULL, so inserts must supply all twelve values.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Profile` (`userId` INTEGER NOT NULL, `account` TEXT NOT NULL, `email` TEXT NOT NULL, `name` TEXT NOT NULL, `photoUrl` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `isReceiveMail` INTEGER NOT NULL, `isReceivePush` INTEGER NOT NULL, `uiLang` TEXT NOT NULL, `uiTimeZone` TEXT NOT NULL, `uiTimeZoneOffset` INTEGER NOT NULL, `uiFirstWeekDay` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
        // PremiumInfo is keyed by userId like Profile. premiumId, premiumStatus and expirationDate
        // are the only columns here that may hold NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PremiumInfo` (`userId` INTEGER NOT NULL, `premiumId` INTEGER, `premiumUrl` TEXT NOT NULL, `premiumStatus` TEXT, `expirationDate` INTEGER, `fileSizeLimit` INTEGER NOT NULL, `isLifeTime` INTEGER NOT NULL, `hasTrial` INTEGER NOT NULL, `hadTrial` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Users` (`userId` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, `name` TEXT NOT NULL, `account` TEXT NOT NULL, `email` TEXT NOT NULL, `photoUrl` TEXT NOT NULL, PRIMARY KEY(`userId`))");
        // projectId uses COLLATE NOCASE, so keys that differ only in ASCII letter case count as
        // the same key. For example, inserting "AB12" after "ab12" violates the primary key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ProjectData` (`projectId` TEXT NOT NULL COLLATE NOCASE, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `ownerId` INTEGER NOT NULL, `defaultView` TEXT NOT NULL, `showDone` INTEGER NOT NULL, `projectState` TEXT NOT NULL, `color` TEXT, PRIMARY KEY(`projectId`))");
        // This extra non-unique index on the key column is part of the expected layout.
        // onValidateSchema lists it under ProjectData, so removing it here without removing it
        // there makes validation fail.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_ProjectData_projectId` ON `ProjectData` (`projectId`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ProjectsOrder` (`projectId` TEXT NOT NULL COLLATE NOCASE, `sortOrder` INTEGER NOT NULL, PRIMARY KEY(`projectId`))");
        // The composite key (projectId, userId) allows one row per user per project. Deleting a
        // ProjectData row cascades to its team rows. Deleting a Users row that is still referenced
        // here is refused while foreign keys are on, because that key uses NO ACTION.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ProjectTeams` (`projectId` TEXT NOT NULL, `userId` INTEGER NOT NULL, PRIMARY KEY(`projectId`, `userId`), FOREIGN KEY(`projectId`) REFERENCES `ProjectData`(`projectId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`userId`) REFERENCES `Users`(`userId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_ProjectTeams_userId` ON `ProjectTeams` (`userId`)");
        // Board columns are keyed by projectStatusId alone, so one status id cannot appear under
        // two projects. Deleting the owning ProjectData row removes its columns through the
        // cascade.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ProjectColumns` (`projectStatusId` TEXT NOT NULL COLLATE NOCASE, `projectId` TEXT NOT NULL COLLATE NOCASE, `name` TEXT NOT NULL, `sortIndex` INTEGER NOT NULL, PRIMARY KEY(`projectStatusId`), FOREIGN KEY(`projectId`) REFERENCES `ProjectData`(`projectId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_ProjectColumns_projectId` ON `ProjectColumns` (`projectId`)");
        // Deleting a ProjectData row also removes its tasks. That removal cascades on into
        // ProjectTaskCheckList, so one project delete clears the project's team, column, task and
        // checklist rows together. The date columns are nullable INTEGERs.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ProjectTasks` (`taskId` TEXT NOT NULL COLLATE NOCASE, `projectId` TEXT NOT NULL COLLATE NOCASE, `name` TEXT NOT NULL, `creationDate` INTEGER, `description` TEXT NOT NULL, `projectStatusId` TEXT NOT NULL COLLATE NOCASE, `teamId` INTEGER, `ownerId` INTEGER NOT NULL, `planDate` INTEGER, `factDate` INTEGER, `remindDate` INTEGER, `repeatType` INTEGER, `repeatRule` TEXT, `factArrayDate` TEXT, `isDeleted` INTEGER NOT NULL, PRIMARY KEY(`taskId`), FOREIGN KEY(`projectId`) REFERENCES `ProjectData`(`projectId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_ProjectTasks_projectId` ON `ProjectTasks` (`projectId`)");
        // isDone has DEFAULT 0, so an insert that leaves it out stores 0. The validation entry for
        // this column expects the default text "0". Checklist rows hang off ProjectTasks by taskId
        // and vanish when their task is deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ProjectTaskCheckList` (`taskId` TEXT NOT NULL COLLATE NOCASE, `projectId` TEXT NOT NULL COLLATE NOCASE, `checklistItemId` TEXT NOT NULL COLLATE NOCASE, `name` TEXT NOT NULL, `isDone` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`checklistItemId`), FOREIGN KEY(`taskId`) REFERENCES `ProjectTasks`(`taskId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_ProjectTaskCheckList_taskId` ON `ProjectTaskCheckList` (`taskId`)");
        // ProjectTaskFile declares no foreign key, so file rows are not removed when their task or
        // project is deleted. Only the taskId index links them to tasks.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ProjectTaskFile` (`fileId` TEXT NOT NULL COLLATE NOCASE, `taskId` TEXT NOT NULL COLLATE NOCASE, `name` TEXT NOT NULL, `ext` TEXT NOT NULL, `url` TEXT NOT NULL, `fileSize` INTEGER NOT NULL, `isLink` INTEGER NOT NULL, `localUri` TEXT, `apiFullUrlThumb` TEXT, PRIMARY KEY(`fileId`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_ProjectTaskFile_taskId` ON `ProjectTaskFile` (`taskId`)");
        // The primary key spans all three columns, so the same task in the same project can hold
        // several rows that differ only in sortOrder. For example, (t1, p1, 1) and (t1, p1, 2) are
        // both accepted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TasksOrder` (`taskId` TEXT NOT NULL COLLATE NOCASE, `projectId` TEXT NOT NULL COLLATE NOCASE, `sortOrder` INTEGER NOT NULL, PRIMARY KEY(`taskId`, `projectId`, `sortOrder`))");
        // RecentProjects keeps one timestamp per project id. A second insert for the same id
        // conflicts with the key unless the DAO uses a replace strategy.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RecentProjects` (`projectId` TEXT NOT NULL COLLATE NOCASE, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`projectId`))");
        // Notifications reference projects and tasks only by nullable text ids, with no foreign
        // keys. A notification can outlive the project or task it mentions.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Notifications` (`notificationId` TEXT NOT NULL, `createDateTime` INTEGER, `projectId` TEXT, `taskId` TEXT, `description` TEXT NOT NULL, `link` TEXT, `isRead` INTEGER NOT NULL, PRIMARY KEY(`notificationId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `MailSettings` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `period` TEXT NOT NULL, `isSubscribed` INTEGER NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Room's bookkeeping table holds a single row with id 42. INSERT OR REPLACE overwrites
        // that row instead of adding another when the create step runs again.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c2d2d25dae735e479d10b8aafbf7769d')");
      }

      // Drops every table.
      @Override
      public void dropAllTables(final androidx.sqlite.db.SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `Profile`");
        db.execSQL("DROP TABLE IF EXISTS `PremiumInfo`");
        db.execSQL("DROP TABLE IF EXISTS `Users`");
        db.execSQL("DROP TABLE IF EXISTS `ProjectData`");
        db.execSQL("DROP TABLE IF EXISTS `ProjectsOrder`");
        db.execSQL("DROP TABLE IF EXISTS `ProjectTeams`");
        db.execSQL("DROP TABLE IF EXISTS `ProjectColumns`");
        db.execSQL("DROP TABLE IF EXISTS `ProjectTasks`");
        db.execSQL("DROP TABLE IF EXISTS `ProjectTaskCheckList`");
        db.execSQL("DROP TABLE IF EXISTS `ProjectTaskFile`");
        db.execSQL("DROP TABLE IF EXISTS `TasksOrder`");
        db.execSQL("DROP TABLE IF EXISTS `RecentProjects`");
        db.execSQL("DROP TABLE IF EXISTS `Notifications`");
        db.execSQL("DROP TABLE IF EXISTS `MailSettings`");
        final SauDatabase_Impl _database = SauDatabase_Impl.this;
        // mCallbacks is null when the builder registered no callbacks, so the loop runs only
        // behind this check.
        final List _callbacks = _database.mCallbacks;
        if (_callbacks != null) {
          final int _size = _callbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            _database.mCallbacks.get(_i).getClass();
          }
        }
      }

      // Room calls this after createAllTables on a newly created file. It walks the same callback
      // list as dropAllTables, behind the same null check.
      @Override
      public void onCreate(final androidx.sqlite.db.SupportSQLiteDatabase db) {
        final SauDatabase_Impl _database = SauDatabase_Impl.this;
        final List _callbacks = _database.mCallbacks;
        if (_callbacks != null) {
          final int _size = _callbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            _database.mCallbacks.get(_i).getClass();
          }
        }
      }

      // Stores the opened database, enables foreign keys and notifies the callbacks.
      @Override
      public void onOpen(final androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Stored first, so the database object already refers to this connection when the tracker
        // setup and the open callbacks below run.
        SauDatabase_Impl.this.mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        // Attaches change tracking to this connection for the tables named in
        // createInvalidationTracker. Writes through the DAOs can then notify observers of those
        // tables.
        SauDatabase_Impl.this.internalInitInvalidationTracker(db);
        final List _callbacks = SauDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          final int _size = _callbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            SauDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // No work is needed after a migration. Room still calls onValidateSchema, which checks the
      // migrated layout.
      @Override
      public void onPostMigrate(final androidx.sqlite.db.SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(final androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Clears Room's full-text-search sync triggers before migrations change tables. None of
        // the create statements in this delegate declare such tables.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
      }

      // Compares each table's columns, foreign keys and indices with the expected schema.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Column arguments are name, declared type, notNull, primary-key position, default value
        // text and how the value was created. Position 1 marks the first key column and 0 marks a
        // non-key column, so userId here is the whole key. The map capacity 12 matches Profile's
        // column count.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsProfile = new HashMap<String, androidx.room.util.TableInfo.Column>(12);
        _columnsProfile.put("userId", new androidx.room.util.TableInfo.Column("userId", "INTEGER", true, 1, null, 1));
        _columnsProfile.put("account", new androidx.room.util.TableInfo.Column("account", "TEXT", true, 0, null, 1));
        _columnsProfile.put("email", new androidx.room.util.TableInfo.Column("email", "TEXT", true, 0, null, 1));
        _columnsProfile.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsProfile.put("photoUrl", new androidx.room.util.TableInfo.Column("photoUrl", "TEXT", true, 0, null, 1));
        _columnsProfile.put("enabled", new androidx.room.util.TableInfo.Column("enabled", "INTEGER", true, 0, null, 1));
        _columnsProfile.put("isReceiveMail", new androidx.room.util.TableInfo.Column("isReceiveMail", "INTEGER", true, 0, null, 1));
        _columnsProfile.put("isReceivePush", new androidx.room.util.TableInfo.Column("isReceivePush", "INTEGER", true, 0, null, 1));
        _columnsProfile.put("uiLang", new androidx.room.util.TableInfo.Column("uiLang", "TEXT", true, 0, null, 1));
        _columnsProfile.put("uiTimeZone", new androidx.room.util.TableInfo.Column("uiTimeZone", "TEXT", true, 0, null, 1));
        _columnsProfile.put("uiTimeZoneOffset", new androidx.room.util.TableInfo.Column("uiTimeZoneOffset", "INTEGER", true, 0, null, 1));
        _columnsProfile.put("uiFirstWeekDay", new androidx.room.util.TableInfo.Column("uiFirstWeekDay", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysProfile = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesProfile = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoProfile = new androidx.room.util.TableInfo("Profile", _columnsProfile, _foreignKeysProfile, _indicesProfile);
        // TableInfo.read builds the same structure from the file's actual table metadata. equals
        // then compares columns, foreign keys and indices.
        final androidx.room.util.TableInfo _existingProfile = androidx.room.util.TableInfo.read(db, "Profile");
        if (!_infoProfile.equals(_existingProfile)) {
          // Returns at the first table that differs, so later tables are not checked. Room turns a
          // false result into an exception that stops the open, with this text naming the entity
          // class and both layouts.
          return new RoomOpenHelper.ValidationResult(false, "Profile(ru.cylara.core.db.impl.entities.ProfileEntity).\n"
                  + " Expected:\n" + _infoProfile + "\n"
                  + " Found:\n" + _existingProfile);
        }
        // PremiumInfo has no foreign keys or indices, so both sets stay empty and only the nine
        // columns must match.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsPremiumInfo = new HashMap<String, androidx.room.util.TableInfo.Column>(9);
        _columnsPremiumInfo.put("userId", new androidx.room.util.TableInfo.Column("userId", "INTEGER", true, 1, null, 1));
        // notNull false lets premiumId hold NULL. That matches the declaration at creation, which
        // has no NOT NULL on this column.
        _columnsPremiumInfo.put("premiumId", new androidx.room.util.TableInfo.Column("premiumId", "INTEGER", false, 0, null, 1));
        _columnsPremiumInfo.put("premiumUrl", new androidx.room.util.TableInfo.Column("premiumUrl", "TEXT", true, 0, null, 1));
        _columnsPremiumInfo.put("premiumStatus", new androidx.room.util.TableInfo.Column("premiumStatus", "TEXT", false, 0, null, 1));
        _columnsPremiumInfo.put("expirationDate", new androidx.room.util.TableInfo.Column("expirationDate", "INTEGER", false, 0, null, 1));
        _columnsPremiumInfo.put("fileSizeLimit", new androidx.room.util.TableInfo.Column("fileSizeLimit", "INTEGER", true, 0, null, 1));
        _columnsPremiumInfo.put("isLifeTime", new androidx.room.util.TableInfo.Column("isLifeTime", "INTEGER", true, 0, null, 1));
        _columnsPremiumInfo.put("hasTrial", new androidx.room.util.TableInfo.Column("hasTrial", "INTEGER", true, 0, null, 1));
        _columnsPremiumInfo.put("hadTrial", new androidx.room.util.TableInfo.Column("hadTrial", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysPremiumInfo = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesPremiumInfo = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoPremiumInfo = new androidx.room.util.TableInfo("PremiumInfo", _columnsPremiumInfo, _foreignKeysPremiumInfo, _indicesPremiumInfo);
        final androidx.room.util.TableInfo _existingPremiumInfo = androidx.room.util.TableInfo.read(db, "PremiumInfo");
        if (!_infoPremiumInfo.equals(_existingPremiumInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "PremiumInfo(ru.cylara.core.db.impl.entities.PremiumInfoEntity).\n"
                  + " Expected:\n" + _infoPremiumInfo + "\n"
                  + " Found:\n" + _existingPremiumInfo);
        }
        // Users must match six columns keyed by userId. ProjectTeams depends on it through its NO
        // ACTION foreign key.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsUsers = new HashMap<String, androidx.room.util.TableInfo.Column>(6);
        _columnsUsers.put("userId", new androidx.room.util.TableInfo.Column("userId", "INTEGER", true, 1, null, 1));
        _columnsUsers.put("enabled", new androidx.room.util.TableInfo.Column("enabled", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsUsers.put("account", new androidx.room.util.TableInfo.Column("account", "TEXT", true, 0, null, 1));
        _columnsUsers.put("email", new androidx.room.util.TableInfo.Column("email", "TEXT", true, 0, null, 1));
        _columnsUsers.put("photoUrl", new androidx.room.util.TableInfo.Column("photoUrl", "TEXT", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesUsers = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoUsers = new androidx.room.util.TableInfo("Users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        final androidx.room.util.TableInfo _existingUsers = androidx.room.util.TableInfo.read(db, "Users");
        if (!_infoUsers.equals(_existingUsers)) {
          return new RoomOpenHelper.ValidationResult(false, "Users(ru.cylara.core.db.impl.entities.UserEntity).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        // ProjectData expects eight columns. color is the only one that may hold NULL.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsProjectData = new HashMap<String, androidx.room.util.TableInfo.Column>(8);
        _columnsProjectData.put("projectId", new androidx.room.util.TableInfo.Column("projectId", "TEXT", true, 1, null, 1));
        _columnsProjectData.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsProjectData.put("description", new androidx.room.util.TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsProjectData.put("ownerId", new androidx.room.util.TableInfo.Column("ownerId", "INTEGER", true, 0, null, 1));
        _columnsProjectData.put("defaultView", new androidx.room.util.TableInfo.Column("defaultView", "TEXT", true, 0, null, 1));
        _columnsProjectData.put("showDone", new androidx.room.util.TableInfo.Column("showDone", "INTEGER", true, 0, null, 1));
        _columnsProjectData.put("projectState", new androidx.room.util.TableInfo.Column("projectState", "TEXT", true, 0, null, 1));
        _columnsProjectData.put("color", new androidx.room.util.TableInfo.Column("color", "TEXT", false, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysProjectData = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesProjectData = new HashSet<androidx.room.util.TableInfo.Index>(1);
        // Index arguments are name, unique flag, columns and sort orders. false here matches the
        // plain CREATE INDEX, which is not UNIQUE.
        _indicesProjectData.add(new androidx.room.util.TableInfo.Index("index_ProjectData_projectId", false, Arrays.<String>asList("projectId"), Arrays.<String>asList("ASC")));
        final androidx.room.util.TableInfo _infoProjectData = new androidx.room.util.TableInfo("ProjectData", _columnsProjectData, _foreignKeysProjectData, _indicesProjectData);
        final androidx.room.util.TableInfo _existingProjectData = androidx.room.util.TableInfo.read(db, "ProjectData");
        if (!_infoProjectData.equals(_existingProjectData)) {
          return new RoomOpenHelper.ValidationResult(false, "ProjectData(ru.cylara.core.db.impl.entities.ProjectDataEntity).\n"
                  + " Expected:\n" + _infoProjectData + "\n"
                  + " Found:\n" + _existingProjectData);
        }
        // ProjectsOrder is a two-column table with projectId as its only key column and nothing
        // else to compare.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsProjectsOrder = new HashMap<String, androidx.room.util.TableInfo.Column>(2);
        _columnsProjectsOrder.put("projectId", new androidx.room.util.TableInfo.Column("projectId", "TEXT", true, 1, null, 1));
        _columnsProjectsOrder.put("sortOrder", new androidx.room.util.TableInfo.Column("sortOrder", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysProjectsOrder = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesProjectsOrder = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoProjectsOrder = new androidx.room.util.TableInfo("ProjectsOrder", _columnsProjectsOrder, _foreignKeysProjectsOrder, _indicesProjectsOrder);
        final androidx.room.util.TableInfo _existingProjectsOrder = androidx.room.util.TableInfo.read(db, "ProjectsOrder");
        if (!_infoProjectsOrder.equals(_existingProjectsOrder)) {
          return new RoomOpenHelper.ValidationResult(false, "ProjectsOrder(ru.cylara.core.db.impl.entities.ProjectsOrderEntity).\n"
                  + " Expected:\n" + _infoProjectsOrder + "\n"
                  + " Found:\n" + _existingProjectsOrder);
        }
        // ProjectTeams lists both foreign keys and the userId index. A change in any of them fails
        // validation.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsProjectTeams = new HashMap<String, androidx.room.util.TableInfo.Column>(2);
        _columnsProjectTeams.put("projectId", new androidx.room.util.TableInfo.Column("projectId", "TEXT", true, 1, null, 1));
        // Position 2 makes userId the second part of the composite key after projectId, in the
        // order PRIMARY KEY(projectId, userId) declares.
        _columnsProjectTeams.put("userId", new androidx.room.util.TableInfo.Column("userId", "INTEGER", true, 2, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysProjectTeams = new HashSet<androidx.room.util.TableInfo.ForeignKey>(2);
        // ForeignKey arguments are referenced table, on-delete action, on-update action, local
        // columns and referenced columns. CASCADE is therefore the delete rule, matching ON DELETE
        // CASCADE at creation.
        _foreignKeysProjectTeams.add(new androidx.room.util.TableInfo.ForeignKey("ProjectData", "CASCADE", "NO ACTION", Arrays.<String>asList("projectId"), Arrays.<String>asList("projectId")));
        // Both actions are NO ACTION for the Users reference, matching the creation statement.
        _foreignKeysProjectTeams.add(new androidx.room.util.TableInfo.ForeignKey("Users", "NO ACTION", "NO ACTION", Arrays.<String>asList("userId"), Arrays.<String>asList("userId")));
        final HashSet<androidx.room.util.TableInfo.Index> _indicesProjectTeams = new HashSet<androidx.room.util.TableInfo.Index>(1);
        _indicesProjectTeams.add(new androidx.room.util.TableInfo.Index("index_ProjectTeams_userId", false, Arrays.<String>asList("userId"), Arrays.<String>asList("ASC")));
        final androidx.room.util.TableInfo _infoProjectTeams = new androidx.room.util.TableInfo("ProjectTeams", _columnsProjectTeams, _foreignKeysProjectTeams, _indicesProjectTeams);
        final androidx.room.util.TableInfo _existingProjectTeams = androidx.room.util.TableInfo.read(db, "ProjectTeams");
        if (!_infoProjectTeams.equals(_existingProjectTeams)) {
          return new RoomOpenHelper.ValidationResult(false, "ProjectTeams(ru.cylara.core.db.impl.entities.ProjectTeamEntity).\n"
                  + " Expected:\n" + _infoProjectTeams + "\n"
                  + " Found:\n" + _existingProjectTeams);
        }
        // ProjectColumns expects one cascade key to ProjectData and the projectId index.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsProjectColumns = new HashMap<String, androidx.room.util.TableInfo.Column>(4);
        _columnsProjectColumns.put("projectStatusId", new androidx.room.util.TableInfo.Column("projectStatusId", "TEXT", true, 1, null, 1));
        _columnsProjectColumns.put("projectId", new androidx.room.util.TableInfo.Column("projectId", "TEXT", true, 0, null, 1));
        _columnsProjectColumns.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsProjectColumns.put("sortIndex", new androidx.room.util.TableInfo.Column("sortIndex", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysProjectColumns = new HashSet<androidx.room.util.TableInfo.ForeignKey>(1);
        _foreignKeysProjectColumns.add(new androidx.room.util.TableInfo.ForeignKey("ProjectData", "CASCADE", "NO ACTION", Arrays.<String>asList("projectId"), Arrays.<String>asList("projectId")));
        final HashSet<androidx.room.util.TableInfo.Index> _indicesProjectColumns = new HashSet<androidx.room.util.TableInfo.Index>(1);
        _indicesProjectColumns.add(new androidx.room.util.TableInfo.Index("index_ProjectColumns_projectId", false, Arrays.<String>asList("projectId"), Arrays.<String>asList("ASC")));
        final androidx.room.util.TableInfo _infoProjectColumns = new androidx.room.util.TableInfo("ProjectColumns", _columnsProjectColumns, _foreignKeysProjectColumns, _indicesProjectColumns);
        final androidx.room.util.TableInfo _existingProjectColumns = androidx.room.util.TableInfo.read(db, "ProjectColumns");
        if (!_infoProjectColumns.equals(_existingProjectColumns)) {
          return new RoomOpenHelper.ValidationResult(false, "ProjectColumns(ru.cylara.core.db.impl.entities.ProjectColumnEntity).\n"
                  + " Expected:\n" + _infoProjectColumns + "\n"
                  + " Found:\n" + _existingProjectColumns);
        }
        // ProjectTasks expects fifteen columns. isDeleted, ownerId and the text ids are NOT NULL,
        // while the dates, teamId and repeat fields may hold NULL.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsProjectTasks = new HashMap<String, androidx.room.util.TableInfo.Column>(15);
        _columnsProjectTasks.put("taskId", new androidx.room.util.TableInfo.Column("taskId", "TEXT", true, 1, null, 1));
        _columnsProjectTasks.put("projectId", new androidx.room.util.TableInfo.Column("projectId", "TEXT", true, 0, null, 1));
        _columnsProjectTasks.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsProjectTasks.put("creationDate", new androidx.room.util.TableInfo.Column("creationDate", "INTEGER", false, 0, null, 1));
        _columnsProjectTasks.put("description", new androidx.room.util.TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsProjectTasks.put("projectStatusId", new androidx.room.util.TableInfo.Column("projectStatusId", "TEXT", true, 0, null, 1));
        _columnsProjectTasks.put("teamId", new androidx.room.util.TableInfo.Column("teamId", "INTEGER", false, 0, null, 1));
        _columnsProjectTasks.put("ownerId", new androidx.room.util.TableInfo.Column("ownerId", "INTEGER", true, 0, null, 1));
        _columnsProjectTasks.put("planDate", new androidx.room.util.TableInfo.Column("planDate", "INTEGER", false, 0, null, 1));
        _columnsProjectTasks.put("factDate", new androidx.room.util.TableInfo.Column("factDate", "INTEGER", false, 0, null, 1));
        _columnsProjectTasks.put("remindDate", new androidx.room.util.TableInfo.Column("remindDate", "INTEGER", false, 0, null, 1));
        _columnsProjectTasks.put("repeatType", new androidx.room.util.TableInfo.Column("repeatType", "INTEGER", false, 0, null, 1));
        _columnsProjectTasks.put("repeatRule", new androidx.room.util.TableInfo.Column("repeatRule", "TEXT", false, 0, null, 1));
        _columnsProjectTasks.put("factArrayDate", new androidx.room.util.TableInfo.Column("factArrayDate", "TEXT", false, 0, null, 1));
        _columnsProjectTasks.put("isDeleted", new androidx.room.util.TableInfo.Column("isDeleted", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysProjectTasks = new HashSet<androidx.room.util.TableInfo.ForeignKey>(1);
        // The single foreign key expected here is the cascade to ProjectData. Checklist rows, not
        // tasks, carry the link onward.
        _foreignKeysProjectTasks.add(new androidx.room.util.TableInfo.ForeignKey("ProjectData", "CASCADE", "NO ACTION", Arrays.<String>asList("projectId"), Arrays.<String>asList("projectId")));
        final HashSet<androidx.room.util.TableInfo.Index> _indicesProjectTasks = new HashSet<androidx.room.util.TableInfo.Index>(1);
        _indicesProjectTasks.add(new androidx.room.util.TableInfo.Index("index_ProjectTasks_projectId", false, Arrays.<String>asList("projectId"), Arrays.<String>asList("ASC")));
        final androidx.room.util.TableInfo _infoProjectTasks = new androidx.room.util.TableInfo("ProjectTasks", _columnsProjectTasks, _foreignKeysProjectTasks, _indicesProjectTasks);
        final androidx.room.util.TableInfo _existingProjectTasks = androidx.room.util.TableInfo.read(db, "ProjectTasks");
        if (!_infoProjectTasks.equals(_existingProjectTasks)) {
          return new RoomOpenHelper.ValidationResult(false, "ProjectTasks(ru.cylara.core.db.impl.entities.ProjectTaskEntity).\n"
                  + " Expected:\n" + _infoProjectTasks + "\n"
                  + " Found:\n" + _existingProjectTasks);
        }
        // In the checklist table only checklistItemId is a key column (position 1). taskId and
        // projectId have position 0.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsProjectTaskCheckList = new HashMap<String, androidx.room.util.TableInfo.Column>(5);
        _columnsProjectTaskCheckList.put("taskId", new androidx.room.util.TableInfo.Column("taskId", "TEXT", true, 0, null, 1));
        _columnsProjectTaskCheckList.put("projectId", new androidx.room.util.TableInfo.Column("projectId", "TEXT", true, 0, null, 1));
        _columnsProjectTaskCheckList.put("checklistItemId", new androidx.room.util.TableInfo.Column("checklistItemId", "TEXT", true, 1, null, 1));
        _columnsProjectTaskCheckList.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", true, 0, null, 1));
        // The fifth argument "0" is the expected default expression. A table created without
        // DEFAULT 0 would fail this comparison.
        _columnsProjectTaskCheckList.put("isDone", new androidx.room.util.TableInfo.Column("isDone", "INTEGER", true, 0, "0", 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysProjectTaskCheckList = new HashSet<androidx.room.util.TableInfo.ForeignKey>(1);
        // Checklist rows reference ProjectTasks, not ProjectData, with a delete cascade.
        _foreignKeysProjectTaskCheckList.add(new androidx.room.util.TableInfo.ForeignKey("ProjectTasks", "CASCADE", "NO ACTION", Arrays.<String>asList("taskId"), Arrays.<String>asList("taskId")));
        final HashSet<androidx.room.util.TableInfo.Index> _indicesProjectTaskCheckList = new HashSet<androidx.room.util.TableInfo.Index>(1);
        _indicesProjectTaskCheckList.add(new androidx.room.util.TableInfo.Index("index_ProjectTaskCheckList_taskId", false, Arrays.<String>asList("taskId"), Arrays.<String>asList("ASC")));
        final androidx.room.util.TableInfo _infoProjectTaskCheckList = new androidx.room.util.TableInfo("ProjectTaskCheckList", _columnsProjectTaskCheckList, _foreignKeysProjectTaskCheckList, _indicesProjectTaskCheckList);
        final androidx.room.util.TableInfo _existingProjectTaskCheckList = androidx.room.util.TableInfo.read(db, "ProjectTaskCheckList");
        if (!_infoProjectTaskCheckList.equals(_existingProjectTaskCheckList)) {
          return new RoomOpenHelper.ValidationResult(false, "ProjectTaskCheckList(ru.cylara.core.db.impl.entities.ProjectTaskCheckListEntity).\n"
                  + " Expected:\n" + _infoProjectTaskCheckList + "\n"
                  + " Found:\n" + _existingProjectTaskCheckList);
        }
        // ProjectTaskFile expects an empty foreign-key set. That matches the creation statement,
        // which links files to tasks only through the taskId index.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsProjectTaskFile = new HashMap<String, androidx.room.util.TableInfo.Column>(9);
        _columnsProjectTaskFile.put("fileId", new androidx.room.util.TableInfo.Column("fileId", "TEXT", true, 1, null, 1));
        _columnsProjectTaskFile.put("taskId", new androidx.room.util.TableInfo.Column("taskId", "TEXT", true, 0, null, 1));
        _columnsProjectTaskFile.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsProjectTaskFile.put("ext", new androidx.room.util.TableInfo.Column("ext", "TEXT", true, 0, null, 1));
        _columnsProjectTaskFile.put("url", new androidx.room.util.TableInfo.Column("url", "TEXT", true, 0, null, 1));
        _columnsProjectTaskFile.put("fileSize", new androidx.room.util.TableInfo.Column("fileSize", "INTEGER", true, 0, null, 1));
        _columnsProjectTaskFile.put("isLink", new androidx.room.util.TableInfo.Column("isLink", "INTEGER", true, 0, null, 1));
        _columnsProjectTaskFile.put("localUri", new androidx.room.util.TableInfo.Column("localUri", "TEXT", false, 0, null, 1));
        _columnsProjectTaskFile.put("apiFullUrlThumb", new androidx.room.util.TableInfo.Column("apiFullUrlThumb", "TEXT", false, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysProjectTaskFile = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesProjectTaskFile = new HashSet<androidx.room.util.TableInfo.Index>(1);
        _indicesProjectTaskFile.add(new androidx.room.util.TableInfo.Index("index_ProjectTaskFile_taskId", false, Arrays.<String>asList("taskId"), Arrays.<String>asList("ASC")));
        final androidx.room.util.TableInfo _infoProjectTaskFile = new androidx.room.util.TableInfo("ProjectTaskFile", _columnsProjectTaskFile, _foreignKeysProjectTaskFile, _indicesProjectTaskFile);
        final androidx.room.util.TableInfo _existingProjectTaskFile = androidx.room.util.TableInfo.read(db, "ProjectTaskFile");
        if (!_infoProjectTaskFile.equals(_existingProjectTaskFile)) {
          return new RoomOpenHelper.ValidationResult(false, "ProjectTaskFile(ru.cylara.core.db.impl.entities.ProjectTaskFileEntity).\n"
                  + " Expected:\n" + _infoProjectTaskFile + "\n"
                  + " Found:\n" + _existingProjectTaskFile);
        }
        // TasksOrder has positions 1, 2 and 3 for taskId, projectId and sortOrder, the same order
        // as its creation key.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsTasksOrder = new HashMap<String, androidx.room.util.TableInfo.Column>(3);
        _columnsTasksOrder.put("taskId", new androidx.room.util.TableInfo.Column("taskId", "TEXT", true, 1, null, 1));
        _columnsTasksOrder.put("projectId", new androidx.room.util.TableInfo.Column("projectId", "TEXT", true, 2, null, 1));
        _columnsTasksOrder.put("sortOrder", new androidx.room.util.TableInfo.Column("sortOrder", "INTEGER", true, 3, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysTasksOrder = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesTasksOrder = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoTasksOrder = new androidx.room.util.TableInfo("TasksOrder", _columnsTasksOrder, _foreignKeysTasksOrder, _indicesTasksOrder);
        final androidx.room.util.TableInfo _existingTasksOrder = androidx.room.util.TableInfo.read(db, "TasksOrder");
        if (!_infoTasksOrder.equals(_existingTasksOrder)) {
          return new RoomOpenHelper.ValidationResult(false, "TasksOrder(ru.cylara.core.db.impl.entities.TaskOrderEntity).\n"
                  + " Expected:\n" + _infoTasksOrder + "\n"
                  + " Found:\n" + _existingTasksOrder);
        }
        // RecentProjects expects two NOT NULL columns keyed by projectId.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsRecentProjects = new HashMap<String, androidx.room.util.TableInfo.Column>(2);
        _columnsRecentProjects.put("projectId", new androidx.room.util.TableInfo.Column("projectId", "TEXT", true, 1, null, 1));
        _columnsRecentProjects.put("timestamp", new androidx.room.util.TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysRecentProjects = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesRecentProjects = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoRecentProjects = new androidx.room.util.TableInfo("RecentProjects", _columnsRecentProjects, _foreignKeysRecentProjects, _indicesRecentProjects);
        final androidx.room.util.TableInfo _existingRecentProjects = androidx.room.util.TableInfo.read(db, "RecentProjects");
        if (!_infoRecentProjects.equals(_existingRecentProjects)) {
          return new RoomOpenHelper.ValidationResult(false, "RecentProjects(ru.cylara.core.db.impl.entities.RecentProjectEntity).\n"
                  + " Expected:\n" + _infoRecentProjects + "\n"
                  + " Found:\n" + _existingRecentProjects);
        }
        // Notifications expects four nullable columns: createDateTime, projectId, taskId and link.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsNotifications = new HashMap<String, androidx.room.util.TableInfo.Column>(7);
        _columnsNotifications.put("notificationId", new androidx.room.util.TableInfo.Column("notificationId", "TEXT", true, 1, null, 1));
        _columnsNotifications.put("createDateTime", new androidx.room.util.TableInfo.Column("createDateTime", "INTEGER", false, 0, null, 1));
        _columnsNotifications.put("projectId", new androidx.room.util.TableInfo.Column("projectId", "TEXT", false, 0, null, 1));
        _columnsNotifications.put("taskId", new androidx.room.util.TableInfo.Column("taskId", "TEXT", false, 0, null, 1));
        _columnsNotifications.put("description", new androidx.room.util.TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsNotifications.put("link", new androidx.room.util.TableInfo.Column("link", "TEXT", false, 0, null, 1));
        _columnsNotifications.put("isRead", new androidx.room.util.TableInfo.Column("isRead", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysNotifications = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesNotifications = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoNotifications = new androidx.room.util.TableInfo("Notifications", _columnsNotifications, _foreignKeysNotifications, _indicesNotifications);
        final androidx.room.util.TableInfo _existingNotifications = androidx.room.util.TableInfo.read(db, "Notifications");
        if (!_infoNotifications.equals(_existingNotifications)) {
          return new RoomOpenHelper.ValidationResult(false, "Notifications(ru.cylara.core.db.impl.entities.NotificationEntity).\n"
                  + " Expected:\n" + _infoNotifications + "\n"
                  + " Found:\n" + _existingNotifications);
        }
        // MailSettings is keyed by a text id and has six NOT NULL columns.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsMailSettings = new HashMap<String, androidx.room.util.TableInfo.Column>(6);
        _columnsMailSettings.put("id", new androidx.room.util.TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsMailSettings.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsMailSettings.put("description", new androidx.room.util.TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsMailSettings.put("period", new androidx.room.util.TableInfo.Column("period", "TEXT", true, 0, null, 1));
        _columnsMailSettings.put("isSubscribed", new androidx.room.util.TableInfo.Column("isSubscribed", "INTEGER", true, 0, null, 1));
        _columnsMailSettings.put("status", new androidx.room.util.TableInfo.Column("status", "TEXT", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysMailSettings = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesMailSettings = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoMailSettings = new androidx.room.util.TableInfo("MailSettings", _columnsMailSettings, _foreignKeysMailSettings, _indicesMailSettings);
        final androidx.room.util.TableInfo _existingMailSettings = androidx.room.util.TableInfo.read(db, "MailSettings");
        if (!_infoMailSettings.equals(_existingMailSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "MailSettings(ru.cylara.core.db.impl.entities.MailSettingsEntity).\n"
                  + " Expected:\n" + _infoMailSettings + "\n"
                  + " Found:\n" + _existingMailSettings);
        }
        // Reached only after all fourteen table comparisons have matched, so Room accepts the file
        // as it is.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c2d2d25dae735e479d10b8aafbf7769d", "7dc0a1611af9e08017afd03a06a7aca2");
    // The context and database name come from the builder configuration. The open callback above
    // is wrapped into the helper configuration.
    final Context _context = config.context;
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = new androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration(_context, config.name, _openCallback, false, false);
    // The factory chosen in the builder configuration creates the actual helper. Opening it later
    // drives the delegate's create, validate and open steps.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  // Tracks changes of all tables.
  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no full-text shadow tables and no views that
    // would map onto base tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The names must match the created tables. A table left out of this list would not notify
    // observers when the DAOs write to it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Profile","PremiumInfo","Users","ProjectData","ProjectsOrder","ProjectTeams","ProjectColumns","ProjectTasks","ProjectTaskCheckList","ProjectTaskFile","TasksOrder","RecentProjects","Notifications","MailSettings");
  }

  // Deletes every row of all tables, then checkpoints the WAL and vacuums.
  @Override
  public final void clearAllTables() {
    // Room's check throws when this runs on the main thread, unless the builder allowed
    // main-thread queries.
    assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    try {
      beginTransaction();
      // Defers foreign-key checks until commit, so the delete order below does not matter. Without
      // it, deleting Users before ProjectTeams would break the NO ACTION key while team rows still
      // pointed at those users.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `Profile`");
      _db.execSQL("DELETE FROM `PremiumInfo`");
      _db.execSQL("DELETE FROM `Users`");
      _db.execSQL("DELETE FROM `ProjectData`");
      _db.execSQL("DELETE FROM `ProjectsOrder`");
      _db.execSQL("DELETE FROM `ProjectTeams`");
      _db.execSQL("DELETE FROM `ProjectColumns`");
      _db.execSQL("DELETE FROM `ProjectTasks`");
      _db.execSQL("DELETE FROM `ProjectTaskCheckList`");
      _db.execSQL("DELETE FROM `ProjectTaskFile`");
      _db.execSQL("DELETE FROM `TasksOrder`");
      _db.execSQL("DELETE FROM `RecentProjects`");
      _db.execSQL("DELETE FROM `Notifications`");
      _db.execSQL("DELETE FROM `MailSettings`");
      // Reached only if all fourteen deletes succeed. An exception skips it, so endTransaction
      // rolls the whole clear back.
      setTransactionSuccessful();
    } finally {
      endTransaction();
      // Runs in finally, so it also runs after a failed clear. A FULL checkpoint copies the
      // write-ahead log into the main file, and the returned cursor is closed right away.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller still holds an outer
      // transaction, compaction is skipped and the rows stay deleted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // No DAO needs a type converter.
  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // The keys are the eleven types the DAO accessors return, one per accessor. Each maps to an
    // empty list of required converter classes.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SessionStore.class, Collections.emptyList());
    _typeConvertersMap.put(ConfigStore.class, Collections.emptyList());
    _typeConvertersMap.put(DraftStore.class, Collections.emptyList());
    _typeConvertersMap.put(DataAccess.class, Collections.emptyList());
    _typeConvertersMap.put(KeyedFlowSource.class, Collections.emptyList());
    _typeConvertersMap.put(RemoteSource.class, Collections.emptyList());
    _typeConvertersMap.put(StoreBase.class, Collections.emptyList());
    _typeConvertersMap.put(AppDatabase.class, Collections.emptyList());
    _typeConvertersMap.put(StringListStore.class, Collections.emptyList());
    _typeConvertersMap.put(SettingsStore.class, Collections.emptyList());
    _typeConvertersMap.put(UserStore.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  /**
   * No auto-migration spec classes are required, so Room gets an empty set.
   */
  @Override
  public final Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List getAutoMigrations(final Map autoMigrationSpecs) {
    // No automatic migrations are declared. Schema changes rely on migrations or fallbacks
    // configured in the builder.
    return Arrays.asList(new androidx.room.migration.Migration[0]);
  }

  @Override
  public final SettingsStore mailSettingsDao() {
    // The fast path reads the volatile field without locking once the DAO exists.
    if (_mailSettingsDao != null) {
      return _mailSettingsDao;
    } else {
      // All accessors lock the same monitor, this database object. First-time creation of
      // different DAOs is serialised, while later calls take the unlocked path.
      synchronized(this) {
        // The second check inside the lock stops two threads that both saw null from building two
        // instances. The one that enters second finds the field set and reuses it.
        if(_mailSettingsDao == null) {
          _mailSettingsDao = new MailSettingsDaoImpl(this);
        }
        // Returns under the lock the instance that this thread or an earlier one stored.
        return _mailSettingsDao;
      }
    }
  }

  @Override
  public final StringListStore taskFileDao() {
    // Same double-checked creation. The TaskFileDaoImpl stored in _taskFileDao is returned as a
    // StringListStore.
    if (_taskFileDao != null) {
      return _taskFileDao;
    } else {
      synchronized(this) {
        if(_taskFileDao == null) {
          _taskFileDao = new TaskFileDaoImpl(this);
        }
        return _taskFileDao;
      }
    }
  }

  @Override
  public final AppDatabase projectTaskDao() {
    // Lazily builds a ProjectTaskDaoImpl around this database and returns it as an AppDatabase.
    if (_projectTaskDao != null) {
      return _projectTaskDao;
    } else {
      synchronized(this) {
        if(_projectTaskDao == null) {
          _projectTaskDao = new ProjectTaskDaoImpl(this);
        }
        return _projectTaskDao;
      }
    }
  }

  /**
   * The field holds ProfileDao while the return type is the ProfileDao interface.
   */
  @Override
  public final ConfigStore profileDao() {
    // Uses the same double-checked creation. The ProfileDao in _profileDao is returned typed as
    // ConfigStore.
    if (_profileDao != null) {
      return _profileDao;
    } else {
      synchronized(this) {
        if(_profileDao == null) {
          _profileDao = new ProfileDao(this);
        }
        return _profileDao;
      }
    }
  }

  @Override
  public final SessionStore userDao() {
    // Builds the UserDao on the first call and returns it as a SessionStore. Later calls reuse it.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public final RemoteSource projectColumnDao() {
    // Returns the ProjectsDatabaseImpl cached in _projectColumnDao as a RemoteSource, creating it
    // under the lock on the first call.
    if (_projectColumnDao != null) {
      return _projectColumnDao;
    } else {
      synchronized(this) {
        if(_projectColumnDao == null) {
          _projectColumnDao = new ProjectsDatabaseImpl(this);
        }
        return _projectColumnDao;
      }
    }
  }

  @Override
  public final DataAccess projectDao() {
    // The ProjectDao2 is created once for this database and handed out as a DataAccess.
    if (_projectDao != null) {
      return _projectDao;
    } else {
      synchronized(this) {
        if(_projectDao == null) {
          _projectDao = new ProjectDao2(this);
        }
        return _projectDao;
      }
    }
  }

  @Override
  public final StoreBase recentProjectDao() {
    // Lazily creates the RecentProjectDaoImpl and returns it as a StoreBase.
    if (_recentProjectDao != null) {
      return _recentProjectDao;
    } else {
      synchronized(this) {
        if(_recentProjectDao == null) {
          _recentProjectDao = new RecentProjectDaoImpl(this);
        }
        return _recentProjectDao;
      }
    }
  }

  @Override
  public final UserStore notificationDao() {
    // Lazily creates the NotificationDao_Impl and returns it as a UserStore.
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
  public final KeyedFlowSource projectOrderDao() {
    // Builds a ProjectDaoImpl into _projectOrderDao on the first call and returns it as a
    // KeyedFlowSource.
    if (_projectOrderDao != null) {
      return _projectOrderDao;
    } else {
      synchronized(this) {
        if(_projectOrderDao == null) {
          _projectOrderDao = new ProjectDaoImpl(this);
        }
        return _projectOrderDao;
      }
    }
  }

  @Override
  public final DraftStore premiumDao() {
    // Builds the PremiumDaoImpl on the first call and returns it as a DraftStore. Concurrent first
    // calls share one instance through the locked second check.
    if (_premiumDao != null) {
      return _premiumDao;
    } else {
      synchronized(this) {
        if(_premiumDao == null) {
          _premiumDao = new PremiumDaoImpl(this);
        }
        return _premiumDao;
      }
    }
  }
}

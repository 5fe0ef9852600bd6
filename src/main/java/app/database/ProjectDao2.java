/*
 * Room data access for projects: reads and writes ProjectData, ProjectsOrder and ProjectTeams,
 * reads ProjectColumns, and fills task and team-member lists for sets of project ids. Each write
 * takes a compiled statement or adapter built once in the constructor, runs it in a transaction,
 * and releases it in a finally block. Each read acquires a pooled RoomSQLiteQuery, binds
 * parameters, maps the cursor into entities, then closes the cursor and releases the query.
 * Ordered project lists join ProjectsOrder, which updateAll fills and clearAll empties; the
 * observing methods re-query when the tables they list change.
 */
package app.database;

import android.database.Cursor;

import java.util.List;
import app.model.ProjectEntity;
import app.model.TaskEntity;
import app.model.User;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * The single-statement methods first check that no suspending Room transaction is active on the
 * calling thread; the upsert, save and replace methods wrap inherited logic in one transaction so
 * their writes commit or roll back together.
 */
public final class ProjectDao2 extends DataAccess {
    public final RoomDatabase database;
    /**
     * The adapters and statements below are shared by every call on this DAO; each acquire must be
     * matched by a release, as the finally blocks do.
     */
    public final ProjectDataInsertAdapter projectDataInsertAdapter;
    public final ProjectDataInsertIgnoreAdapter projectDataInsertIgnoreAdapter;
    public final ProjectTeamInsertAdapter projectTeamInsertAdapter;
    public final ProjectOrderInsertAdapter projectOrderInsertAdapter;
    public final ProjectTeamDeleteAdapter projectTeamDeleteAdapter;
    public final ProjectDataUpdateAdapter projectDataUpdateAdapter;
    /**
     * Single-statement writers that are bound with fresh values on each call, so no bound value
     * carries over from one call to the next.
     */
    public final ProjectOwnerUpdateStatement ownerUpdateStatement;
    public final ClearProjectsOrderStatement clearOrderStatement;
    public final MarkProjectDeletedStatement markDeletedStatement;
    public final MarkProjectRemovedStatement markRemovedStatement;

    /**
     * Builds each adapter and statement once against the same database, so later calls reuse them
     * instead of rebuilding them.
     */
    public ProjectDao2(final RoomDatabase database) {
        this.database = database;
        this.projectDataInsertAdapter = new ProjectDataInsertAdapter(database);
        this.projectDataInsertIgnoreAdapter = new ProjectDataInsertIgnoreAdapter(database);
        this.projectTeamInsertAdapter = new ProjectTeamInsertAdapter(database);
        this.projectOrderInsertAdapter = new ProjectOrderInsertAdapter(database);
        new ProjectDataDeleteAdapter(database);
        this.projectTeamDeleteAdapter = new ProjectTeamDeleteAdapter(database);
        this.projectDataUpdateAdapter = new ProjectDataUpdateAdapter(database);
        this.ownerUpdateStatement = new ProjectOwnerUpdateStatement(database);
        this.clearOrderStatement = new ClearProjectsOrderStatement(database);
        new ClearTempProjectsStatement(database);
        this.markDeletedStatement = new MarkProjectDeletedStatement(database);
        this.markRemovedStatement = new MarkProjectRemovedStatement(database);
    }

    /**
     * Sets ownerId to value for the project whose id equals key ignoring case; value fills
     * placeholder 1 and key placeholder 2, matching the SQL order. A null key binds NULL, which
     * matches no row, so nothing changes.
     */
    @Override
    public void updateCount(String key, int value) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.ownerUpdateStatement.acquire();
        acquire.bindLong(1, (long) value);
        if (key == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, key);
        }
        // Binding happens before the transaction; the finally block ends the transaction and then
        // releases the statement even if execution throws, so a failure rolls back and the
        // statement is always returned.
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.ownerUpdateStatement.release(acquire);
        }
    }

    /**
     * Deletes one ProjectTeams row per element, matched on projectId and on the element's count as
     * userId; one transaction covers the list, so an exception rolls back deletions already made.
     */
    @Override
    public void deleteAll(ArrayList arrayList) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.projectTeamDeleteAdapter.handleMultiple(arrayList);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Empties ProjectsOrder; the ordered project queries still return projects afterwards, but
     * every sortOrder is NULL, so this table no longer sets their order.
     */
    @Override
    public void clearAll() {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.clearOrderStatement.acquire();
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.clearOrderStatement.release(statement);
        }
    }

    /**
     * Returns the projectStatusId of the project's column with the smallest sortIndex, or null
     * when no row matches or the value is NULL. Example: columns with sortIndex 3 and 1 yield the
     * status of the sortIndex 1 column.
     */
    @Override
    public String getValue(String projectId) {
        String str = null;
        // COLLATE NOCASE binds only to the outer projectId comparison; the inner subquery uses the
        // column's own collation, so case-insensitive matching applies only to the outer filter.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT \n            projectStatusId \n        FROM \n            ProjectColumns\n        WHERE\n            sortIndex = (\n                SELECT \n                    min(sortIndex) \n                FROM \n                    ProjectColumns \n                WHERE \n                    projectId = ?\n            )\n        AND \n            projectId = ? \n        COLLATE NOCASE\n    ", 2);
        // The same project id fills both placeholders.
        if (projectId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, projectId);
        }
        if (projectId == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, projectId);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false);
        try {
            // Only the first row is read; if two columns share the minimum sortIndex, whichever
            // SQLite returns first is used.
            if (cursor.moveToFirst()) {
                if (!cursor.isNull(0)) {
                    str = cursor.getString(0);
                }
            }
            return str;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns projects whose projectState is 'deleted', ordered by ProjectsOrder.sortOrder; the
     * LEFT JOIN keeps projects without an order row, and their NULL sortOrder sorts before every
     * number in SQLite's ascending order.
     */
    @Override
    public ArrayList getAll() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT ProjectData.* FROM ProjectData \n        LEFT JOIN ProjectsOrder ON ProjectData.projectId = ProjectsOrder.projectId \n        WHERE ProjectData.projectState = 'deleted'\n        ORDER BY ProjectsOrder.sortOrder\n        ", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false);
        try {
            // Column indices are looked up by name once before the loop; a missing column throws
            // rather than letting a field be read from the wrong position.
            int projectIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "projectId");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int ownerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
            int defaultViewIndex = CursorUtil.getColumnIndexOrThrow(cursor, "defaultView");
            int showDoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "showDone");
            int projectStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "projectState");
            int colorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color");
            // getCount only presizes the list; rows are appended in cursor order, which keeps the
            // ORDER BY.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String projectId = cursor.isNull(projectIdIndex) ? null : cursor.getString(projectIdIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                // ownerId is read with getInt, so a NULL ownerId becomes 0.
                int ownerId = cursor.getInt(ownerIdIndex);
                String defaultView = cursor.isNull(defaultViewIndex) ? null : cursor.getString(defaultViewIndex);
                // Any nonzero showDone value maps to true and only 0 maps to false; NULL also
                // reads as 0 and so gives false.
                boolean showDone = true;
                if (cursor.getInt(showDoneIndex) == 0) {
                    showDone = false;
                }
                String projectState = cursor.isNull(projectStateIndex) ? null : cursor.getString(projectStateIndex);
                String color = cursor.isNull(colorIndex) ? null : cursor.getString(colorIndex);
                arrayList.add(new ProjectEntity(projectId, name, description, ownerId, defaultView, showDone, projectState, color));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns the project whose id matches ignoring case, or null if none; only the first row is
     * mapped, NULL text columns stay null, and a NULL ownerId becomes 0.
     */
    @Override
    public ProjectEntity getItem(String projectId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ProjectData WHERE projectId=? COLLATE NOCASE", 1);
        if (projectId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, projectId);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false);
        try {
            int projectIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "projectId");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int ownerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
            int defaultViewIndex = CursorUtil.getColumnIndexOrThrow(cursor, "defaultView");
            int showDoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "showDone");
            int projectStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "projectState");
            int colorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color");
            ProjectEntity projectEntity = null;
            if (cursor.moveToFirst()) {
                projectEntity = new ProjectEntity(cursor.isNull(projectIdIndex) ? null : cursor.getString(projectIdIndex), cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex), cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex), cursor.getInt(ownerIdIndex), cursor.isNull(defaultViewIndex) ? null : cursor.getString(defaultViewIndex), cursor.getInt(showDoneIndex) != 0, cursor.isNull(projectStateIndex) ? null : cursor.getString(projectStateIndex), cursor.isNull(colorIndex) ? null : cursor.getString(colorIndex));
            }
            return projectEntity;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns the userIds on the given project's team as Integer objects in cursor order; a NULL
     * userId is kept as a null element rather than skipped.
     */
    @Override
    public ArrayList getItems(String str) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT userId FROM ProjectTeams WHERE projectId = ? COLLATE NOCASE", 1);
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false);
        try {
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(cursor.isNull(0) ? null : Integer.valueOf(cursor.getInt(0)));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Same mapping as getAll but for projects whose state is 'active'; it uses the same join and
     * ordering as observeState, so the blocking list and the observed list share one order.
     */
    @Override
    public ArrayList getPending() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT ProjectData.* FROM ProjectData \n        LEFT JOIN ProjectsOrder ON ProjectData.projectId = ProjectsOrder.projectId \n        WHERE ProjectData.projectState = 'active'\n        ORDER BY ProjectsOrder.sortOrder\n        ", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false);
        try {
            int projectIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "projectId");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int ownerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
            int defaultViewIndex = CursorUtil.getColumnIndexOrThrow(cursor, "defaultView");
            int showDoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "showDone");
            int projectStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "projectState");
            int colorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String projectId = cursor.isNull(projectIdIndex) ? null : cursor.getString(projectIdIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                int ownerId = cursor.getInt(ownerIdIndex);
                String defaultView = cursor.isNull(defaultViewIndex) ? null : cursor.getString(defaultViewIndex);
                boolean showDone = cursor.getInt(showDoneIndex) != 0;
                String projectState = cursor.isNull(projectStateIndex) ? null : cursor.getString(projectStateIndex);
                String color = cursor.isNull(colorIndex) ? null : cursor.getString(colorIndex);
                arrayList.add(new ProjectEntity(projectId, name, description, ownerId, defaultView, showDone, projectState, color));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Counts active projects with a non-null projectId; the 0 fallback applies only when the
     * cursor has no row.
     */
    @Override
    public int count() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(projectId) FROM ProjectData WHERE projectState = 'active'", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns project ids from ProjectsOrder by ascending sortOrder, read straight from that table
     * without checking ProjectData; a NULL id stays null in the list.
     */
    @Override
    public ArrayList getList() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT ProjectId FROM ProjectsOrder ORDER BY sortOrder", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false);
        try {
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Adds team memberships, replacing any existing row they conflict with; the whole list commits
     * together or not at all.
     */
    @Override
    public void insertAll(ArrayList arrayList) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.projectTeamInsertAdapter.insert(arrayList);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Writes each element's count as the sortOrder of its projectId and replaces a conflicting
     * row, so passing the full list reassigns the display order in one transaction.
     */
    @Override
    public void updateAll(ArrayList arrayList) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.projectOrderInsertAdapter.insert(arrayList);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Soft-deletes by setting projectState to 'deleted' on the id matched ignoring case; the row
     * stays, so getAll lists it and the active-project queries drop it.
     */
    @Override
    public void remove(String projectId) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.markDeletedStatement.acquire();
        if (projectId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, projectId);
        }
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.markDeletedStatement.release(acquire);
        }
    }

    /**
     * Sets projectState to 'removed' for the given id; such rows are returned by neither getAll
     * nor the active-project queries here.
     */
    @Override
    public void put(String str) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.markRemovedStatement.acquire();
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.markRemovedStatement.release(acquire);
        }
    }

    /**
     * Flow over the ordered active-project query run through ProjectsWithTasksQuery; it re-runs
     * whenever any of the five listed tables changes, and the true flag makes Room run the
     * callable inside a transaction.
     */
    @Override
    public Flow observeAll() {
        return androidx.room.CoroutinesRoom.createFlow(this.database, true, new String[]{"ProjectTasks", "ProjectTeams", "Users", "ProjectData", "ProjectsOrder"}, new ProjectsWithTasksQuery(this, RoomSQLiteQuery.acquire("SELECT ProjectData.* FROM ProjectData \n        LEFT JOIN ProjectsOrder ON ProjectData.projectId = ProjectsOrder.projectId \n        WHERE projectState = 'active'\n        ORDER BY ProjectsOrder.sortOrder", 0)));
    }

    /**
     * LiveData of active projects invalidated only by ProjectData changes; its query has no ORDER
     * BY, so ProjectsOrder changes neither trigger it nor set its order.
     */
    @Override
    public LiveData getState() {
        return this.database.getInvalidationTracker().createLiveData(new String[]{"ProjectData"}, new ProjectListQuery(this, RoomSQLiteQuery.acquire("SELECT * FROM ProjectData WHERE projectState = 'active'", 0)));
    }

    /**
     * Flow of active projects in ProjectsOrder order, re-queried when ProjectData or ProjectsOrder
     * changes; the false flag means each run is not wrapped in a transaction.
     */
    @Override
    public Flow observeState() {
        return androidx.room.CoroutinesRoom.createFlow(this.database, false, new String[]{"ProjectData", "ProjectsOrder"}, new ProjectListQuery2(this, RoomSQLiteQuery.acquire("\n        SELECT ProjectData.* FROM ProjectData \n        LEFT JOIN ProjectsOrder ON ProjectData.projectId = ProjectsOrder.projectId \n        WHERE ProjectData.projectState = 'active'\n        ORDER BY ProjectsOrder.sortOrder\n        ", 0)));
    }

    /**
     * Inserts or replaces each project in one transaction and returns one SQLite row id per input
     * project, in input order.
     */
    @Override
    public List<Long> insertProjects(ArrayList projects) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            List<Long> result = projectDataInsertAdapter.insertAndReturnIdsList(projects);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Inserts one project unless it conflicts with an existing row; on conflict the stored row is
     * kept and executeInsert returns -1 instead of a row id.
     */
    @Override
    public long insertProject(Object o) {
        ProjectEntity project = (ProjectEntity) o;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            SupportSQLiteStatement statement = projectDataInsertIgnoreAdapter.acquire();
            long result;
            try {
                // The inner finally releases the statement even if binding or execution throws;
                // the outer finally then ends the transaction unmarked, which rolls it back.
                projectDataInsertIgnoreAdapter.bind(statement, project);
                result = statement.executeInsert();
            } finally {
                projectDataInsertIgnoreAdapter.release(statement);
            }
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Batch form of insertProject: conflicting projects are skipped, and each skipped project's
     * slot in the returned list holds -1.
     */
    @Override
    public List<Long> insertProjectsIgnoring(ArrayList projects) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            List<Long> result = projectDataInsertIgnoreAdapter.insertAndReturnIdsList(projects);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Rewrites all columns of the row whose projectId equals the entity's id; UPDATE OR ABORT
     * makes a constraint violation throw, and the transaction then rolls back.
     */
    @Override
    public void updateProject(Object o) {
        ProjectEntity project = (ProjectEntity) o;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            projectDataUpdateAdapter.handle(project);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Updates each entity in turn inside one transaction, so a failure undoes the updates already
     * made in the batch.
     */
    @Override
    public void updateProjects(ArrayList projects) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            projectDataUpdateAdapter.handleMultiple(projects);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Runs the inherited upsert logic inside one transaction, so its separate statements commit
     * together or not at all.
     */
    @Override
    public void upsertProject(Object o) {
        ProjectEntity project = (ProjectEntity) o;
        database.beginTransaction();
        try {
            super.upsertProject(project);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Same as upsertProject for a list: the inherited batch upsert runs in a single transaction.
     */
    @Override
    public void upsertProjects(ArrayList projects) {
        database.beginTransaction();
        try {
            super.upsertProjects(projects);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Runs the inherited saveAll with the three lists inside one transaction, so whatever it
     * writes for them is applied atomically.
     */
    @Override
    public void saveAll(ArrayList counters, ArrayList orders, ArrayList tasks) {
        database.beginTransaction();
        try {
            super.saveAll(counters, orders, tasks);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Runs the inherited replaceAll inside one transaction, so no partial replacement is committed
     * if it throws.
     */
    @Override
    public void replaceAll(ArrayList projects) {
        database.beginTransaction();
        try {
            super.replaceAll(projects);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Fills the caller's map in place: each key is a project id, and every ProjectTasks row whose
     * projectId is a key is appended to that key's list in cursor order. Lists are not cleared
     * first, so calling twice with the same map adds duplicates.
     */
    public void loadTasksForProjects(HashMap<String, ArrayList<TaskEntity>> projectsMap) {
        Set<String> keys = projectsMap.keySet();
        if (keys.isEmpty()) {
            return;
        }
        // Large key sets are loaded in chunks of 999.
        if (projectsMap.size() > 999) {
            // The chunks keep each IN list within SQLite's traditional limit of 999 bound
            // parameters; batch maps hold the same list objects as projectsMap, so rows added by
            // the recursive calls land in the caller's lists. Example: 2500 keys run as 999, 999
            // and then 502.
            HashMap<String, ArrayList<TaskEntity>> batchMap = new HashMap<>(999);
            int count = 0;
            for (String key : keys) {
                batchMap.put(key, projectsMap.get(key));
                if (++count == 999) {
                    loadTasksForProjects(batchMap);
                    batchMap = new HashMap<>(999);
                    count = 0;
                }
            }
            // Flushes the final partial batch; when the key count is an exact multiple of 999,
            // count is 0 here and no empty query runs.
            if (count > 0) {
                loadTasksForProjects(batchMap);
            }
        } else {
            // Builds an IN list with one placeholder per key; the column order in this SELECT
            // fixes the positions 0 to 14 read below.
            StringBuilder sb = StringUtil.newStringBuilder().append("SELECT `taskId`,`projectId`,`name`,`creationDate`,`description`,`projectStatusId`,`teamId`,`ownerId`,`planDate`,`factDate`,`remindDate`,`repeatType`,`repeatRule`,`factArrayDate`,`isDeleted` FROM `ProjectTasks` WHERE `projectId` IN (");
            int keyCount = keys.size();
            StringUtil.appendPlaceholders(sb, keyCount);
            sb.append(")");
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sb.toString(), keyCount + 0);
            // Bind indices start at 1 and follow the key set's iteration order; a null key binds
            // NULL, which IN never matches.
            int index = 1;
            Iterator<String> iterator = keys.iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                if (key == null) {
                    query.bindNull(index);
                } else {
                    query.bindString(index, key);
                }
                index++;
            }
            Cursor cursor = DBUtil.query(database, query, false);
            try {
                // If the result has no projectId column the method returns without adding
                // anything; the finally still closes the cursor.
                int keyColumnIndex = CursorUtil.getColumnIndex(cursor, "projectId");
                if (keyColumnIndex == -1) {
                    return;
                }
                while (cursor.moveToNext()) {
                    // Rows are grouped by looking up their projectId in the map with an exact,
                    // case-sensitive string match; a row whose id maps to no list or to a null
                    // list is skipped.
                    ArrayList<TaskEntity> tasks = projectsMap.get(cursor.getString(keyColumnIndex));
                    if (tasks != null) {
                        String taskId = cursor.isNull(0) ? null : cursor.getString(0);
                        String projectId = cursor.isNull(1) ? null : cursor.getString(1);
                        String name = cursor.isNull(2) ? null : cursor.getString(2);
                        Long creationDate = cursor.isNull(3) ? null : Long.valueOf(cursor.getLong(3));
                        String description = cursor.isNull(4) ? null : cursor.getString(4);
                        String projectStatusId = cursor.isNull(5) ? null : cursor.getString(5);
                        Integer teamId = cursor.isNull(6) ? null : Integer.valueOf(cursor.getInt(6));
                        // ownerId at position 7 is read with getInt, so NULL becomes 0; isDeleted
                        // at position 14 is true for any nonzero value.
                        int item = cursor.getInt(7);
                        Long planDate = cursor.isNull(8) ? null : Long.valueOf(cursor.getLong(8));
                        Long factDate = cursor.isNull(9) ? null : Long.valueOf(cursor.getLong(9));
                        Long remindDate = cursor.isNull(10) ? null : Long.valueOf(cursor.getLong(10));
                        Integer repeatType = cursor.isNull(11) ? null : Integer.valueOf(cursor.getInt(11));
                        String repeatRule = cursor.isNull(12) ? null : cursor.getString(12);
                        String factArrayDate = cursor.isNull(13) ? null : cursor.getString(13);
                        tasks.add(new TaskEntity(taskId, projectId, name, creationDate, description, projectStatusId, teamId, item, planDate, factDate, remindDate, repeatType, repeatRule, factArrayDate, cursor.getInt(14) != 0));
                    }
                }
            } finally {
                cursor.close();
            }
        }
    }

    /**
     * Fills the caller's map in place with the Users on each project's team by joining
     * ProjectTeams to Users; as with tasks, each list is appended to, not replaced.
     */
    public void loadTeamMembersForProjects(HashMap<String, ArrayList<User>> projectsMap) {
        Set<String> keys = projectsMap.keySet();
        if (keys.isEmpty()) {
            return;
        }
        // Large key sets are loaded in chunks of 999.
        if (projectsMap.size() > 999) {
            // Same batching as the task loader; each batch map shares the caller's list objects,
            // so members added by the recursive calls reach projectsMap.
            HashMap<String, ArrayList<User>> batchMap = new HashMap<>(999);
            int count = 0;
            for (String key : keys) {
                batchMap.put(key, projectsMap.get(key));
                if (++count == 999) {
                    loadTeamMembersForProjects(batchMap);
                    batchMap = new HashMap<>(999);
                    count = 0;
                }
            }
            if (count > 0) {
                loadTeamMembersForProjects(batchMap);
            }
        } else {
            // The junction's projectId is selected last, at position 6, and is the key used to
            // place each user row.
            StringBuilder sb = StringUtil.newStringBuilder().append("SELECT `Users`.`userId` AS `userId`,`Users`.`enabled` AS `enabled`,`Users`.`name` AS `name`,`Users`.`account` AS `account`,`Users`.`email` AS `email`,`Users`.`photoUrl` AS `photoUrl`,_junction.`projectId` FROM `ProjectTeams` AS _junction INNER JOIN `Users` ON (_junction.`userId` = `Users`.`userId`) WHERE _junction.`projectId` IN (");
            int keyCount = keys.size();
            StringUtil.appendPlaceholders(sb, keyCount);
            sb.append(")");
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sb.toString(), keyCount + 0);
            int index = 1;
            Iterator<String> iterator = keys.iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                if (key == null) {
                    query.bindNull(index);
                } else {
                    query.bindString(index, key);
                }
                index++;
            }
            Cursor cursor = DBUtil.query(database, query, false);
            try {
                while (cursor.moveToNext()) {
                    // Lookup is by exact string; a user on several requested projects is appended
                    // to each of those lists, once per junction row.
                    ArrayList<User> members = projectsMap.get(cursor.getString(6));
                    if (members != null) {
                        // userId is read with getInt, so NULL becomes 0; any nonzero enabled value
                        // maps to true.
                        int userId = cursor.getInt(0);
                        boolean enabled = cursor.getInt(1) != 0;
                        String name = cursor.isNull(2) ? null : cursor.getString(2);
                        String account = cursor.isNull(3) ? null : cursor.getString(3);
                        String email = cursor.isNull(4) ? null : cursor.getString(4);
                        String photoUrl = cursor.isNull(5) ? null : cursor.getString(5);
                        members.add(new User(userId, enabled, name, account, email, photoUrl));
                    }
                }
            } finally {
                cursor.close();
            }
        }
    }

}

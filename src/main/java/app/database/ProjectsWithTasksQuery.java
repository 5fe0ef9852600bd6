/*
 * Loads every project matched by the held query together with its tasks and team members,
 * returning a list of ProjectWithTasks in cursor order. call() makes two passes over one cursor
 * inside a Room transaction. The first pass collects each projectId as a key in two maps, which
 * are then handed to the owner's loadTasksForProjects and loadTeamMembersForProjects. The second
 * pass builds each project and attaches the lists found under its id. The cursor closes before the
 * transaction ends, and finalize() releases the query.
 */
package app.database;

import android.database.Cursor;

import app.model.ProjectEntity;
import app.model.ProjectEntity2;
import app.model.ProjectWithTasks;
import app.model.TaskEntity;
import app.model.User;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Callable;

public final class ProjectsWithTasksQuery implements Callable {
    public final ProjectDao2 owner;
    public final RoomSQLiteQuery query;

    public ProjectsWithTasksQuery(ProjectDao2 projectDao2, RoomSQLiteQuery roomSQLiteQuery) {
        this.owner = projectDao2;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        ProjectDao2 projectDao2 = this.owner;
        RoomDatabase roomDatabase = projectDao2.database;
        // The row read and both follow-up loads run in one transaction. endTransaction in the
        // outer finally rolls back unless setTransactionSuccessful was reached.
        roomDatabase.beginTransaction();
        try {
            Cursor queryAllRows = androidx.room.util.DBUtil.query(roomDatabase, this.query, true);
            try {
                int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(queryAllRows, "projectId");
                int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(queryAllRows, "name");
                int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(queryAllRows, "description");
                int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(queryAllRows, "ownerId");
                int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(queryAllRows, "defaultView");
                int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(queryAllRows, "showDone");
                int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(queryAllRows, "projectState");
                int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(queryAllRows, "color");
                // Both maps get the same keys, one entry per distinct projectId, so rows sharing
                // an id share the same task and member lists.
                HashMap<String, ArrayList<TaskEntity>> arrayMap = new HashMap<>();
                HashMap<String, ArrayList<User>> arrayMap2 = new HashMap<>();
                while (queryAllRows.moveToNext()) {
                    String string = queryAllRows.getString(columnIndexOrThrow);
                    if (arrayMap.get(string) == null) {
                        arrayMap.put(string, new ArrayList<>());
                    }
                    String string2 = queryAllRows.getString(columnIndexOrThrow);
                    if (arrayMap2.get(string2) == null) {
                        arrayMap2.put(string2, new ArrayList<>());
                    }
                }
                // This rewind is required. The first loop leaves the cursor after the last row,
                // and without it the second moveToNext loop would add nothing and return an empty
                // list.
                queryAllRows.moveToPosition(-1);
                // These loads must run between the two passes: after the keys exist and before the
                // lists are read.
                projectDao2.loadTasksForProjects(arrayMap);
                projectDao2.loadTeamMembersForProjects(arrayMap2);
                ArrayList arrayList = new ArrayList(queryAllRows.getCount());
                while (queryAllRows.moveToNext()) {
                    ProjectEntity projectEntity = new ProjectEntity(queryAllRows.isNull(columnIndexOrThrow) ? null : queryAllRows.getString(columnIndexOrThrow), queryAllRows.isNull(columnIndexOrThrow2) ? null : queryAllRows.getString(columnIndexOrThrow2), queryAllRows.isNull(columnIndexOrThrow3) ? null : queryAllRows.getString(columnIndexOrThrow3), queryAllRows.getInt(columnIndexOrThrow4), queryAllRows.isNull(columnIndexOrThrow5) ? null : queryAllRows.getString(columnIndexOrThrow5), queryAllRows.getInt(columnIndexOrThrow6) != 0, queryAllRows.isNull(columnIndexOrThrow7) ? null : queryAllRows.getString(columnIndexOrThrow7), queryAllRows.isNull(columnIndexOrThrow8) ? null : queryAllRows.getString(columnIndexOrThrow8));
                    ArrayList<User> arrayList2 = arrayMap2.get(queryAllRows.getString(columnIndexOrThrow));
                    // A missing entry becomes a fresh empty list, so each ProjectWithTasks gets
                    // non-null member and task lists. For example, a project absent from both maps
                    // yields two empty lists.
                    ArrayList<User> arrayList3 = arrayList2 != null ? arrayList2 : new ArrayList<>();
                    ArrayList<TaskEntity> arrayList4 = arrayMap.get(queryAllRows.getString(columnIndexOrThrow));
                    arrayList.add(new ProjectWithTasks(new ProjectEntity2(projectEntity, arrayList3), arrayList4 != null ? arrayList4 : new ArrayList<>()));
                }
                roomDatabase.setTransactionSuccessful();
                // With zero rows the transaction still commits and an empty list is returned.
                return arrayList;
            } finally {
                queryAllRows.close();
            }
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override
    public final void finalize() {
        this.query.release();
    }
}

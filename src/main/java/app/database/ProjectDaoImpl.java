/*
 * Offers two Room flows that search active projects and their tasks by a text key, plus helpers
 * that bulk-load related rows for sets of ids. Each flow binds the key to both LIKE placeholders
 * and hands the statement to a loader that Room re-runs when any listed table changes. Every fill
 * method takes a map whose keys are the ids to look up. It runs one IN query and writes the
 * results back into that same map: single-valued lookups replace the value, and one-to-many
 * lookups append to a list the caller has already put there. Maps with more than 999 keys are
 * split into batches and handled recursively.
 */
package app.database;

import androidx.room.util.StringUtil;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import app.model.CheckListItem;
import app.model.FileAttachment;
import app.model.ProjectEntity;
import app.model.TaskPosition;
import app.model.User;
import converter.FileExtTypeConverter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import kotlinx.coroutines.flow.Flow;
import ru.cylara.core.domain.model.FileExtType;

@SuppressWarnings("unchecked")
public final class ProjectDaoImpl implements KeyedFlowSource {
    public final RoomDatabase database;
    /**
     * Used only by fillFiles, to turn the stored ext text into a FileExtType.
     */
    public final FileExtTypeConverter converter = new FileExtTypeConverter();

    public ProjectDaoImpl(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public Flow observeKey(String key) {
        // Only projects whose state is 'active' are returned, and the name or the description must
        // contain the key as a substring. For example, the key "ab" builds the pattern '%ab%'.
        // Because of the LEFT JOIN, a project with no ProjectsOrder row is still returned; its
        // sortOrder is NULL, so SQLite sorts it first in ascending order.
        String sql = "\n        SELECT ProjectData.* FROM ProjectData \n        LEFT JOIN ProjectsOrder ON ProjectData.projectId = ProjectsOrder.projectId \n        WHERE ProjectData.projectState = 'active' \n        AND (ProjectData.name LIKE '%' || ? || '%' OR ProjectData.description LIKE '%' || ? || '%')\n        ORDER BY ProjectsOrder.sortOrder\n        ";
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 2);
        // The same key fills both placeholders. With a null key, the concatenation becomes NULL
        // and LIKE NULL is never true, so the flow emits an empty result.
        if (key == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, key);
        }

        if (key == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, key);
        }

        // The flow re-queries when either of these tables changes, because both of them affect the
        // result and its order.
        String[] tables = new String[]{"ProjectData", "ProjectsOrder"};
        ProjectListByDaoQuery loader = new ProjectListByDaoQuery(this, statement);
        final Flow result = androidx.room.CoroutinesRoom.createFlow(this.database, false, tables, loader);
        return result;
    }

    @Override
    public Flow observeKeyCount(String key) {
        // Returns task rows, not a count. A task is kept when its name or description contains the
        // key, it is not marked deleted, and its project is active. The filter on
        // ProjectData.projectState drops tasks with no matching project, even though that join is
        // a LEFT JOIN. GROUP BY taskId removes duplicates that extra TasksOrder matches could
        // create. Rows are sorted by project order first and then by task order.
        String sql = "\n        SELECT ProjectTasks.* FROM ProjectTasks \n        LEFT JOIN ProjectsOrder ON ProjectTasks.projectId = ProjectsOrder.projectId \n        LEFT JOIN TasksOrder ON TasksOrder.taskId = ProjectTasks.taskId\n        LEFT JOIN ProjectData ON ProjectTasks.projectId = ProjectData.projectId\n        WHERE (ProjectTasks.name LIKE '%' || ? || '%' OR ProjectTasks.description LIKE '%' || ? || '%') \n        AND ProjectTasks.isDeleted = 0 \n        AND ProjectData.projectState = 'active'\n        GROUP BY ProjectTasks.taskId\n        ORDER BY ProjectsOrder.sortOrder, TasksOrder.sortOrder\n        ";
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 2);
        // The key is bound twice, the same way as in observeKey. A null key therefore matches no
        // tasks.
        if (key == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, key);
        }

        if (key == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, key);
        }

        // Also lists Users, ProjectTaskFile and ProjectTaskCheckList, which the main SQL does not
        // touch. Changes to those related tables also make the loader re-run and emit again.
        String[] tables = new String[]{"Users", "ProjectTaskFile", "ProjectTaskCheckList", "TasksOrder", "ProjectData", "ProjectTasks", "ProjectsOrder"};
        TaskWithRelationsQuery loader = new TaskWithRelationsQuery(this, statement);
        final Flow result = androidx.room.CoroutinesRoom.createFlow(this.database, false, tables, loader);
        return result;
    }

    /**
     * Replaces the value of each key with the ProjectData row that has that projectId. Keys with
     * no matching row keep the value they came in with.
     */
    public final void fillProjects(HashMap<String, ProjectEntity> map) {
        Set<String> keySet = map.keySet();
        if (keySet.isEmpty()) {
            return;
        }

        // 999 keeps each IN list within SQLite's classic default limit on bound parameters. For
        // example, 2500 keys run as batches of 999, 999 and 502.
        boolean sizeExceeded = map.size() > 999;
        if (sizeExceeded) {
            // Large key sets are processed in batches of 999
            HashMap<String, ProjectEntity> batch = new HashMap<>(999);
            Iterator<String> iterator = keySet.iterator();
            Iterator<String> it = iterator;
            int count = 0;
            while (it.hasNext()) {
                String key = it.next();
                // Only the keys matter to the recursive call. Its results come back through the
                // batch map and are copied into the caller's map just below.
                batch.put(key, null);
                ++count;
                if (count == 999) {
                    fillProjects(batch);
                    // Copies the filled batch back, so every key of the batch, found or not, ends
                    // up with the value the batch now holds.
                    map.putAll(batch);
                    batch = new HashMap<String, ProjectEntity>(999);
                    count = 0;
                }
            }

            // Handles the final partial batch, which is smaller than 999 keys.
            if (count > 0) {
                fillProjects(batch);
                map.putAll(batch);
            }

            return;
        }

        StringBuilder statement = StringUtil.newStringBuilder().append("SELECT `projectId`,`name`,`description`,`ownerId`,`defaultView`,`showDone`,`projectState`,`color` FROM `ProjectData` WHERE `projectId` IN (");
        int inputSize = keySet.size();
        // Adds one "?" per key, separated by commas, so the number of placeholders always equals
        // the number of keys bound below.
        StringUtil.appendPlaceholders(statement, inputSize);
        statement.append(")");
        String sql = statement.toString();
        int stageCount = inputSize + 0;
        RoomSQLiteQuery bindings = RoomSQLiteQuery.acquire(sql, stageCount);

        // SQLite parameter indexes start at 1. Keys are bound in the order the key set yields
        // them.
        int index = 1;
        Iterator<String> iterator = keySet.iterator();
        while (iterator.hasNext()) {
            String value = iterator.next();
            if (value == null) {
                bindings.bindNull(index);
            } else {
                bindings.bindString(index, value);
            }

            ++index;
        }

        RoomDatabase db = database;
        Cursor cursor = androidx.room.util.DBUtil.query(db, bindings, false);
        try {
            // Looks the column up by name and returns -1 when it is absent. In that case the
            // method returns and leaves the map unchanged.
            int column = androidx.room.util.CursorUtil.getColumnIndex(cursor, "projectId");
            if (column == -1) {
                return;
            }

            while (cursor.moveToNext()) {
                String projectId = cursor.getString(column);
                // Skips rows whose id is not a requested key, so only requested entries are ever
                // written.
                if (map.containsKey(projectId)) {
                    String projectId1;
                    // Columns are read by position. The indexes 0 to 7 follow the column order of
                    // the SELECT above, so that list and these reads must change together.
                    if (cursor.isNull(0)) {
                        projectId1 = null;
                    } else {
                        projectId1 = cursor.getString(0);
                    }

                    String name;
                    if (cursor.isNull(1)) {
                        name = null;
                    } else {
                        name = cursor.getString(1);
                    }

                    String description;
                    if (cursor.isNull(2)) {
                        description = null;
                    } else {
                        description = cursor.getString(2);
                    }

                    int ownerId = cursor.getInt(3);
                    String defaultView;
                    if (cursor.isNull(4)) {
                        defaultView = null;
                    } else {
                        defaultView = cursor.getString(4);
                    }

                    // The integer column is turned into a boolean: 0 is false and any other value
                    // is true.
                    boolean showDone = cursor.getInt(5) != 0;
                    String projectState;
                    if (cursor.isNull(6)) {
                        projectState = null;
                    } else {
                        projectState = cursor.getString(6);
                    }

                    String color;
                    if (cursor.isNull(7)) {
                        color = null;
                    } else {
                        color = cursor.getString(7);
                    }

                    ProjectEntity populated = new ProjectEntity(projectId1, name, description, ownerId, defaultView, showDone, projectState, color);
                    // The map key is the id read by name, which is the same value as projectId1 at
                    // index 0.
                    map.put(projectId, populated);
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Appends ProjectTaskCheckList rows to the list stored under each taskId. The caller must put
     * a list under every key, because a key whose value is null gets no rows. Lists are filled in
     * place, and items are added without any check for duplicates.
     */
    public final void fillChecklists(HashMap<String, ArrayList<CheckListItem>> map) {
        Set<String> keySet = map.keySet();
        if (keySet.isEmpty()) {
            return;
        }

        boolean sizeExceeded = map.size() > 999;
        if (sizeExceeded) {
            // Large key sets are processed in batches of 999
            HashMap<String, ArrayList<CheckListItem>> batch = new HashMap<>(999);
            Iterator<String> iterator = keySet.iterator();
            Iterator<String> it = iterator;
            int count = 0;
            while (it.hasNext()) {
                String key = it.next();
                // The batch holds the caller's own list objects, so the recursive call fills them
                // directly.
                ArrayList<CheckListItem> value = map.get(key);
                batch.put(key, value);
                ++count;
                if (count == 999) {
                    // No copy back is needed here, because the lists in the batch are the same
                    // objects as those in the caller's map.
                    fillChecklists(batch);
                    batch = new HashMap<String, ArrayList<CheckListItem>>(999);
                    count = 0;
                }
            }

            if (count > 0) {
                fillChecklists(batch);
            }

            return;
        }

        // Columns 0 to 4 are read by position below, in this order.
        StringBuilder statement = StringUtil.newStringBuilder().append("SELECT `taskId`,`projectId`,`checklistItemId`,`name`,`isDone` FROM `ProjectTaskCheckList` WHERE `taskId` IN (");
        int inputSize = keySet.size();
        StringUtil.appendPlaceholders(statement, inputSize);
        statement.append(")");
        String sql = statement.toString();
        int stageCount = inputSize + 0;
        RoomSQLiteQuery bindings = RoomSQLiteQuery.acquire(sql, stageCount);

        int index = 1;
        Iterator<String> iterator = keySet.iterator();
        while (iterator.hasNext()) {
            String value = iterator.next();
            if (value == null) {
                bindings.bindNull(index);
            } else {
                bindings.bindString(index, value);
            }

            ++index;
        }

        RoomDatabase db = database;
        Cursor cursor = androidx.room.util.DBUtil.query(db, bindings, false);
        try {
            int column = androidx.room.util.CursorUtil.getColumnIndex(cursor, "taskId");
            if (column == -1) {
                return;
            }

            while (cursor.moveToNext()) {
                String taskId = cursor.getString(column);
                // Doubles as the membership test: only a key that holds a non-null list receives
                // rows.
                ArrayList<CheckListItem> checklistItem = map.get(taskId);
                if (checklistItem != null) {
                    boolean isNull0 = cursor.isNull(0);
                    String first;
                    if (isNull0) {
                        first = null;
                    } else {
                        first = cursor.getString(0);
                    }

                    String projectId1;
                    if (cursor.isNull(1)) {
                        projectId1 = null;
                    } else {
                        projectId1 = cursor.getString(1);
                    }

                    String itemId;
                    if (cursor.isNull(2)) {
                        itemId = null;
                    } else {
                        itemId = cursor.getString(2);
                    }

                    String name;
                    if (cursor.isNull(3)) {
                        name = null;
                    } else {
                        name = cursor.getString(3);
                    }

                    // The integer column is turned into a boolean: 0 is false and any other value
                    // is true.
                    boolean checked = cursor.getInt(4) != 0;
                    CheckListItem assembled = new CheckListItem(first, projectId1, itemId, name, checked);
                    checklistItem.add(assembled);
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Appends ProjectTaskFile rows to the list that the caller has placed under each taskId.
     * Batches share the caller's list objects in the same way as fillChecklists, so the results
     * need no copying back.
     */
    public final void fillFiles(HashMap<String, ArrayList<FileAttachment>> map) {
        Set<String> keySet = map.keySet();
        if (keySet.isEmpty()) {
            return;
        }

        boolean sizeExceeded = map.size() > 999;
        if (sizeExceeded) {
            // Large key sets are processed in batches of 999
            HashMap<String, ArrayList<FileAttachment>> batch = new HashMap<>(999);
            Iterator<String> iterator = keySet.iterator();
            Iterator<String> it = iterator;
            int count = 0;
            while (it.hasNext()) {
                String key = it.next();
                ArrayList<FileAttachment> value = map.get(key);
                batch.put(key, value);
                ++count;
                if (count == 999) {
                    fillFiles(batch);
                    batch = new HashMap<String, ArrayList<FileAttachment>>(999);
                    count = 0;
                }
            }

            if (count > 0) {
                fillFiles(batch);
            }

            return;
        }

        // Columns 0 to 8 are read by position below, in this order. The ext column at index 3 is
        // converted to a FileExtType instead of being kept as text.
        StringBuilder statement = StringUtil.newStringBuilder().append("SELECT `fileId`,`taskId`,`name`,`ext`,`url`,`fileSize`,`isLink`,`localUri`,`apiFullUrlThumb` FROM `ProjectTaskFile` WHERE `taskId` IN (");
        int inputSize = keySet.size();
        StringUtil.appendPlaceholders(statement, inputSize);
        statement.append(")");
        String sql = statement.toString();
        int stageCount = inputSize + 0;
        RoomSQLiteQuery bindings = RoomSQLiteQuery.acquire(sql, stageCount);

        int index = 1;
        Iterator<String> iterator = keySet.iterator();
        while (iterator.hasNext()) {
            String value = iterator.next();
            if (value == null) {
                bindings.bindNull(index);
            } else {
                bindings.bindString(index, value);
            }

            ++index;
        }

        RoomDatabase db = database;
        Cursor cursor = androidx.room.util.DBUtil.query(db, bindings, false);
        try {
            int column = androidx.room.util.CursorUtil.getColumnIndex(cursor, "taskId");
            if (column == -1) {
                return;
            }

            while (cursor.moveToNext()) {
                String taskId = cursor.getString(column);
                // A key whose value is null is skipped, in the same way as in fillChecklists.
                ArrayList<FileAttachment> fileAttachment = map.get(taskId);
                if (fileAttachment != null) {
                    boolean isNull0 = cursor.isNull(0);
                    String first = null;
                    if (!isNull0) {
                        first = cursor.getString(0);
                    }

                    String second = null;
                    if (!cursor.isNull(1)) {
                        second = cursor.getString(1);
                    }

                    String third = null;
                    if (!cursor.isNull(2)) {
                        third = cursor.getString(2);
                    }

                    String fourth = null;
                    if (!cursor.isNull(3)) {
                        fourth = cursor.getString(3);
                    }

                    converter.getClass();
                    // The raw ext text, which may be null, is passed to the converter. Its
                    // FileExtType result takes that column's place in the FileAttachment.
                    FileExtType inputValue = converter.toFileExtType(fourth);
                    String fifth = null;
                    if (!cursor.isNull(4)) {
                        fifth = cursor.getString(4);
                    }

                    // fileSize is read as an int, and isLink at index 6 is turned into a boolean
                    // where any non-zero value is true.
                    int sixth = cursor.getInt(5);
                    boolean seventh = cursor.getInt(6) != 0;
                    String eighth = null;
                    if (!cursor.isNull(7)) {
                        eighth = cursor.getString(7);
                    }

                    String ninth = null;
                    if (!cursor.isNull(8)) {
                        ninth = cursor.getString(8);
                    }

                    // The arguments keep the column order of the SELECT, with the converted ext in
                    // fourth place.
                    FileAttachment attachment = new FileAttachment(first, second, third, inputValue, fifth, sixth, seventh, eighth, ninth);
                    fileAttachment.add(attachment);
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Replaces the value of each taskId key with that task's TasksOrder row. Batching and the copy
     * back work the same way as in fillProjects, and keys with no row keep their original value.
     */
    public final void fillTaskOrders(HashMap<String, TaskPosition> map) {
        Set<String> keySet = map.keySet();
        if (keySet.isEmpty()) {
            return;
        }

        boolean sizeExceeded = map.size() > 999;
        if (sizeExceeded) {
            // Large key sets are processed in batches of 999
            HashMap<String, TaskPosition> batch = new HashMap<>(999);
            Iterator<String> iterator = keySet.iterator();
            Iterator<String> it = iterator;
            int count = 0;
            while (it.hasNext()) {
                String key = it.next();
                batch.put(key, null);
                ++count;
                if (count == 999) {
                    fillTaskOrders(batch);
                    map.putAll(batch);
                    batch = new HashMap<String, TaskPosition>(999);
                    count = 0;
                }
            }

            if (count > 0) {
                fillTaskOrders(batch);
                map.putAll(batch);
            }

            return;
        }

        // Columns 0 to 2 are read by position below, in this order.
        StringBuilder statement = StringUtil.newStringBuilder().append("SELECT `taskId`,`projectId`,`sortOrder` FROM `TasksOrder` WHERE `taskId` IN (");
        int inputSize = keySet.size();
        StringUtil.appendPlaceholders(statement, inputSize);
        statement.append(")");
        String sql = statement.toString();
        int stageCount = inputSize + 0;
        RoomSQLiteQuery bindings = RoomSQLiteQuery.acquire(sql, stageCount);

        int index = 1;
        Iterator<String> iterator = keySet.iterator();
        while (iterator.hasNext()) {
            String value = iterator.next();
            if (value == null) {
                bindings.bindNull(index);
            } else {
                bindings.bindString(index, value);
            }

            ++index;
        }

        RoomDatabase db = database;
        Cursor cursor = androidx.room.util.DBUtil.query(db, bindings, false);
        try {
            int column = androidx.room.util.CursorUtil.getColumnIndex(cursor, "taskId");
            if (column == -1) {
                return;
            }

            while (cursor.moveToNext()) {
                String taskId = cursor.getString(column);
                if (map.containsKey(taskId)) {
                    String taskId1;
                    if (cursor.isNull(0)) {
                        taskId1 = null;
                    } else {
                        taskId1 = cursor.getString(0);
                    }

                    String projectId1;
                    if (cursor.isNull(1)) {
                        projectId1 = null;
                    } else {
                        projectId1 = cursor.getString(1);
                    }

                    int sortOrder = cursor.getInt(2);
                    // The constructor takes sortOrder first, which differs from the column order
                    // of the query.
                    TaskPosition assembled = new TaskPosition(sortOrder, taskId1, projectId1);
                    map.put(taskId, assembled);
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Replaces the value of each userId key with the matching Users row. The ids are Longs and are
     * bound with bindLong. Batching and the copy back follow the same pattern as fillProjects.
     */
    public final void fillUsers(HashMap<Long, User> map) {
        Set<Long> keys = map.keySet();
        if (keys.isEmpty()) {
            return;
        }

        boolean sizeExceeded = map.size() > 999;
        if (sizeExceeded) {
            // Large key sets are processed in batches of 999
            HashMap<Long, User> batch = new HashMap<>(999);
            Iterator<Long> iterator = keys.iterator();
            Iterator<Long> it = iterator;
            int count = 0;
            while (it.hasNext()) {
                Long key = it.next();
                batch.put(key, null);
                ++count;
                if (count == 999) {
                    fillUsers(batch);
                    map.putAll(batch);
                    batch = new HashMap<Long, User>(999);
                    count = 0;
                }
            }

            if (count > 0) {
                fillUsers(batch);
                map.putAll(batch);
            }

            return;
        }

        StringBuilder statement = StringUtil.newStringBuilder().append("SELECT `userId`,`enabled`,`name`,`account`,`email`,`photoUrl` FROM `Users` WHERE `userId` IN (");
        int inputSize = keys.size();
        StringUtil.appendPlaceholders(statement, inputSize);
        statement.append(")");
        String sql = statement.toString();
        int stageCount = inputSize + 0;
        RoomSQLiteQuery bindings = RoomSQLiteQuery.acquire(sql, stageCount);

        int index = 1;
        Iterator<Long> iterator = keys.iterator();
        while (iterator.hasNext()) {
            Long value = iterator.next();
            if (value == null) {
                bindings.bindNull(index);
            } else {
                // The Long is unboxed to a primitive long for bindLong.
                bindings.bindLong(index, value);
            }

            ++index;
        }

        RoomDatabase db = database;
        Cursor cursor = androidx.room.util.DBUtil.query(db, bindings, false);
        try {
            int column = androidx.room.util.CursorUtil.getColumnIndex(cursor, "userId");
            if (column == -1) {
                return;
            }

            while (cursor.moveToNext()) {
                // Rows with a NULL userId are skipped. getLong would return 0 for them, which
                // could wrongly match a 0 key.
                if (!cursor.isNull(column)) {
                    long userId = cursor.getLong(column);
                    // Boxes the id so it can be used for lookups in the Long-keyed map.
                    Long key = userId;
                    if (map.containsKey(key)) {
                        // Index 0 is the same userId column, here read as an int for the User
                        // constructor.
                        int id = cursor.getInt(0);
                        boolean enabled = cursor.getInt(1) != 0;
                        String name;
                        if (cursor.isNull(2)) {
                            name = null;
                        } else {
                            name = cursor.getString(2);
                        }

                        String account;
                        if (cursor.isNull(3)) {
                            account = null;
                        } else {
                            account = cursor.getString(3);
                        }

                        String email;
                        if (cursor.isNull(4)) {
                            email = null;
                        } else {
                            email = cursor.getString(4);
                        }

                        String photoUrl;
                        if (cursor.isNull(5)) {
                            photoUrl = null;
                        } else {
                            photoUrl = cursor.getString(5);
                        }

                        User user = new User(id, enabled, name, account, email, photoUrl);
                        map.put(key, user);
                    }
                }
            }
        } finally {
            cursor.close();
        }
    }
}

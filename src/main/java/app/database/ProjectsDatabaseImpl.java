/*
 * Reads a ProjectData row by projectId together with the users on its team. fetchRemote returns a
 * Room Flow that runs a ProjectDetailQuery whenever ProjectTeams, Users or ProjectData change.
 * getRemoteItem does the same read once, blocking, inside a transaction. It reads in two passes.
 * The first pass collects each distinct projectId into a map of empty user lists. loadTeamUsers
 * then fills those lists through the ProjectTeams junction, and the first row is built into a
 * ProjectEntity2.
 */
package app.database;

import androidx.room.util.StringUtil;

import android.database.Cursor;

import app.model.ProjectEntity;
import app.model.ProjectEntity2;
import app.model.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public final class ProjectsDatabaseImpl implements RemoteSource
{
    public final androidx.room.RoomDatabase database;

    public ProjectsDatabaseImpl(androidx.room.RoomDatabase roomDatabase)
    {
        this.database = roomDatabase;
        new ProjectDeleter(roomDatabase);
    }

    @Override
    public final kotlinx.coroutines.flow.Flow fetchRemote(String key)
    {
        // The statement comes from Room's pool with one argument slot and is handed to the
        // callable, which becomes responsible for it.
        androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM ProjectData WHERE projectId=?", 1);
        // A null key is bound as SQL NULL. Since `projectId=NULL` is never true in SQL, that query
        // matches no row.
        if (key == null)
            statement.bindNull(1);
        else
            statement.bindString(1, key);

        // ProjectTeams and Users are listed next to ProjectData because the result carries team
        // users, so a change in any of the three tables must re-run the query.
        String[] tables = new String[]{"ProjectTeams", "Users", "ProjectData"};
        // The `true` flag makes Room run the callable inside a transaction, so the project row and
        // its team-user lookup see one consistent state.
        return androidx.room.CoroutinesRoom.createFlow(this.database, true, tables,
                                                             new ProjectDetailQuery(this, statement));
    }

    @Override
    public final ProjectEntity2 getRemoteItem(String key)
    {
        // Same query as fetchRemote, but it runs synchronously on the calling thread instead of
        // through a Flow.
        androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM ProjectData WHERE projectId=?", 1);
        if (key == null)
            _statement.bindNull(1);
        else
            _statement.bindString(1, key);

        // Room throws here if this blocking read is called from inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        // The transaction spans both the ProjectData query and the junction query in
        // loadTeamUsers, so they read the same snapshot.
        this.database.beginTransaction();

        try
        {
            Cursor _cursor = androidx.room.util.DBUtil.query(this.database, _statement, true);
            ProjectEntity2 _result;
            int _columnIndex;
            int _columnIndex_1;
            boolean _tmpUpdated;
            String _tmpName;
            String _tmpDescription;
            String _tmpStatus;
            String _tmpColor;

            try
            {
                // Columns are looked up by name, so the order of columns in `SELECT *` does not
                // matter. A missing column throws before any row is read.
                _columnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
                _columnIndex_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                int _columnIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                int _columnIndexOfOwnerId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
                int _columnIndexOfDefaultView = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "defaultView");
                int _columnIndexOfShowDone = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "showDone");
                int _columnIndexOfStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "projectState");
                int _columnIndexOfColor = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "color");
                // Keys are projectIds and values are the lists that loadTeamUsers appends to.
                // Duplicate ids in the result collapse into one entry.
                HashMap<String, ArrayList<User>> _collectionChecker = new HashMap<String, ArrayList<User>>();

                while (_cursor.moveToNext())
                {
                    String _item = _cursor.getString(_columnIndex);
                    if (_collectionChecker.get(_item) == null)
                        _collectionChecker.put(_item, new ArrayList<User>());
                }

                // The first pass leaves the cursor past the last row, so it is rewound before it
                // is read again.
                _cursor.moveToPosition(-1);
                // The lists in the map are filled in place. No map is returned.
                this.loadTeamUsers(_collectionChecker);
                // Only the first row becomes the result. With no matching row the method returns
                // null and skips the entity build.
                if (_cursor.moveToFirst())
                {
                    String _tmpId;
                    _tmpId = _cursor.isNull(_columnIndex) ? null : _cursor.getString(_columnIndex);
                    _tmpName = _cursor.isNull(_columnIndex_1) ? null : _cursor.getString(_columnIndex_1);
                    _tmpDescription = _cursor.isNull(_columnIndexOfDescription) ? null : _cursor.getString(_columnIndexOfDescription);
                    int _tmpOwnerId = _cursor.getInt(_columnIndexOfOwnerId);
                    String _tmpDefaultView = _cursor.isNull(_columnIndexOfDefaultView) ? null : _cursor.getString(_columnIndexOfDefaultView);
                    // showDone is stored as an integer. Any nonzero value reads as true.
                    _tmpUpdated = _cursor.getInt(_columnIndexOfShowDone) != 0;
                    _tmpStatus = _cursor.isNull(_columnIndexOfStatus) ? null : _cursor.getString(_columnIndexOfStatus);
                    _tmpColor = _cursor.isNull(_columnIndexOfColor) ? null : _cursor.getString(_columnIndexOfColor);
                    ProjectEntity _tmpProject = new ProjectEntity(
                            _tmpId,
                            _tmpName,
                            _tmpDescription,
                            _tmpOwnerId,
                            _tmpDefaultView,
                            _tmpUpdated,
                            _tmpStatus,
                            _tmpColor
                    );
                    ArrayList<User> _tmpTeamUsers;
                    // The same id string used as a key in the first pass finds the filled list.
                    // The empty-list fallback guarantees ProjectEntity2 never receives a null
                    // list.
                    _tmpTeamUsers = _collectionChecker.get(_cursor.getString(_columnIndex));
                    if (_tmpTeamUsers == null)
                    {
                        _tmpTeamUsers = new ArrayList<User>();
                    }
                    _result = new ProjectEntity2(_tmpProject, _tmpTeamUsers);
                }
                else
                {
                    _result = null;
                }

                // The transaction is marked successful only after the result is built. Any
                // exception before this point leaves it unmarked, so endTransaction rolls it back.
                database.setTransactionSuccessful();
            }
            finally
            {
                // The cursor is closed and the statement returned to Room's pool even on an
                // exception. The statement must not be touched after release.
                _cursor.close();
                _statement.release();
            }
            return _result;
        }
        finally
        {
            // This outer finally runs after the cursor cleanup and after the return value is
            // computed, so the transaction always ends.
            database.endTransaction();
        }
    }

    /**
     * Fills each list in the map with the users linked to that projectId through ProjectTeams. The
     * map's keys are read, never changed, and an id with no team rows keeps an empty list.
     */
    public final void loadTeamUsers(HashMap<String, ArrayList<User>> addUsersToProject)
    {
        Set<String> project;
        project = addUsersToProject.keySet();
        // With no keys nothing is queried. This also avoids building an invalid `IN ()` clause.
        if (project.isEmpty())
            return;
        // SQLite has traditionally limited a statement to 999 bound arguments, so larger key sets
        // are split. For example, 2100 keys run as batches of 999, 999 and 102.
        if (addUsersToProject.size() > 999)
        {
            // Load the keys in batches of at most 999
            HashMap<String, ArrayList<User>> batch = new HashMap<String, ArrayList<User>>(999);
            int batchSize = 0;

            Iterator<String> iterator = project.iterator();

            while (iterator.hasNext())
            {
                String projectId = iterator.next();
                // The batch holds the same list objects as the caller's map, so users added
                // through the batch land in the caller's lists.
                batch.put(projectId, addUsersToProject.get(projectId));
                ++batchSize;
                if (batchSize == 999)
                {
                    this.loadTeamUsers(batch);
                    // The processed batch is dropped and a fresh one started, so no key is queried
                    // twice.
                    batch = new HashMap<String, ArrayList<User>>(999);
                    batchSize = 0;
                }
            }

            // Runs the final partial batch. When the key count is an exact multiple of 999,
            // batchSize is 0 here and nothing extra runs.
            if (batchSize > 0)
                this.loadTeamUsers(batch);
        }
        else
        {
            // The query selects the six user columns at indexes 0 to 5, then the junction's
            // projectId at index 6. Only users with a ProjectTeams row for one of the keys are
            // returned.
            StringBuilder context = StringUtil.newStringBuilder().append(
                    "SELECT `Users`.`userId` AS `userId`,`Users`.`enabled` AS `enabled`,`Users`.`name` AS `name`," +
                    "`Users`.`account` AS `account`,`Users`.`email` AS `email`,`Users`.`photoUrl` AS `photoUrl`," +
                    "_junction.`projectId` FROM `ProjectTeams` AS _junction INNER JOIN `Users` ON (_junction.`userId` = `Users`.`userId`) " +
                    "WHERE _junction.`projectId` IN ("
            );

            // One placeholder is appended per key. For example, 3 keys give `IN (?,?,?)`.
            int count = project.size();
            StringUtil.appendPlaceholders(context, count);
            context.append(")");

            androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire(context.toString(), count + 0);
            // SQLite argument indexes start at 1. Keys are bound in the same iteration order that
            // counted the placeholders.
            int _argIndex = 1;
            Iterator<String> keyIterator = project.iterator();

            while(keyIterator.hasNext())
            {
                String projectId = keyIterator.next();
                if (projectId == null)
                {
                    statement.bindNull(_argIndex);
                }
                else
                {
                    statement.bindString(_argIndex, projectId);
                }
                ++_argIndex;
            }

            // No transaction is opened here. When called from getRemoteItem, this query runs
            // inside that method's transaction.
            Cursor cursor = androidx.room.util.DBUtil.query(this.database, statement, false);

            try
            {
                while(cursor.moveToNext())
                {
                    // Column 6 holds the junction's projectId
                    ArrayList<User> users = addUsersToProject.get(cursor.getString(6));
                    // Rows whose projectId is not a key are skipped instead of creating new lists.
                    if (users != null)
                    {
                        // Arguments follow the SELECT order. enabled is read as nonzero means
                        // true, and nullable text columns map to null.
                        User user = new User(
                                cursor.getInt(0),
                                cursor.getInt(1) != 0,
                                cursor.isNull(2) ? null : cursor.getString(2),
                                cursor.isNull(3) ? null : cursor.getString(3),
                                cursor.isNull(4) ? null : cursor.getString(4),
                                cursor.isNull(5) ? null : cursor.getString(5)
                        );
                        // A user on several of the queried teams is added to each of those lists
                        // as a separate User object.
                        users.add(user);
                    }
                }
            }
            finally
            {
                cursor.close();
            }
        }
    }
}

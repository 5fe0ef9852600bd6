/*
 * Room insertion adapter that writes a whole ProjectEntity into the eight ProjectData columns;
 * ProjectDao2.insertProjects runs it once per list element inside one transaction.
 */
package app.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model.ProjectEntity;

public final class ProjectDataInsertAdapter extends EntityInsertionAdapter {
    public ProjectDataInsertAdapter(final RoomDatabase db) {
        super(db);
    }

    @Override
    public String createQuery() {
        // OR REPLACE deletes a conflicting existing row and inserts the new values, so repeated
        // inserts of one id leave a single row holding the latest fields.
        return "INSERT OR REPLACE INTO `ProjectData` (`projectId`,`name`,`description`,`ownerId`,`defaultView`,`showDone`,`projectState`,`color`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(final SupportSQLiteStatement statement, final Object o) {
        ProjectEntity value = (ProjectEntity) o;
        if (value.projectId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.projectId);
        }
        if (value.name == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.name);
        }
        if (value.description == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.description);
        }
        // ownerId has no null branch and is always bound as a number, unlike the text fields,
        // which bind NULL when absent.
        statement.bindLong(4, value.ownerId);
        if (value.defaultView == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, value.defaultView);
        }
        // showDone is stored as 1 or 0, which matches the DAO reads where only 0 maps back to
        // false.
        statement.bindLong(6, value.showDone ? 1L : 0L);
        if (value.projectState == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, value.projectState);
        }
        if (value.color == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, value.color);
        }
    }
}

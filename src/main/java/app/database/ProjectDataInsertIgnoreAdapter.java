/*
 * Same eight-column binding as the replacing insert adapter, but with INSERT OR IGNORE a
 * conflicting project leaves the stored row untouched; ProjectDao2 uses it for insertProject and
 * insertProjectsIgnoring.
 */
package app.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model.ProjectEntity;

public final class ProjectDataInsertIgnoreAdapter extends EntityInsertionAdapter {
    public ProjectDataInsertIgnoreAdapter(final RoomDatabase db) {
        super(db);
    }

    @Override
    public String createQuery() {
        // On conflict nothing is written and the insert reports -1 instead of a row id, which the
        // DAO hands back to its callers.
        return "INSERT OR IGNORE INTO `ProjectData` (`projectId`,`name`,`description`,`ownerId`,`defaultView`,`showDone`,`projectState`,`color`) VALUES (?,?,?,?,?,?,?,?)";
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
        statement.bindLong(4, value.ownerId);
        if (value.defaultView == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, value.defaultView);
        }
        // showDone is stored as 1 or 0, matching the DAO reads where only 0 maps to false.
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

/*
 * Writes Milestone objects into the MailSettings table. Room runs createQuery once to build the
 * statement, then calls bind for each object before that object is inserted.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model.Milestone;

@SuppressWarnings("unchecked")
public final class SettingsInsertAdapter extends EntityInsertionAdapter {
    public SettingsInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // OR REPLACE means a row that would violate a uniqueness constraint replaces the existing
        // row instead of making the insert fail.
        return "INSERT OR REPLACE INTO `MailSettings` (`id`,`name`,`description`,`period`,`isSubscribed`,`status`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object object) {
        // The object is always cast to Milestone, so passing any other type throws
        // ClassCastException.
        Milestone milestone = (Milestone) object;
        // Parameter indexes 1 to 6 follow the column list in createQuery. Null text fields are
        // stored as SQL NULL.
        if (milestone.id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, milestone.id);
        }

        if (milestone.name == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, milestone.name);
        }

        if (milestone.description == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, milestone.description);
        }

        if (milestone.period == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, milestone.period);
        }

        // The boolean is stored as 1 or 0, because SQLite has no boolean type.
        int state = milestone.isSubscribed ? 1 : 0;
        statement.bindLong(5, (long) state);
        if (milestone.status == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, milestone.status);
        }
    }
}

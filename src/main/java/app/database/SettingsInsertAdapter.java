package app.database;

import i1.RoomDatabase;
import i1.e_2;
import m1.f_2;
import app.model.Milestone;

/**
 * Binds one Milestone to the six placeholders. Fields a to f go to parameters 1 to 6 in the order
 * of the column list.
 */
@SuppressWarnings("unchecked")
public final class SettingsInsertAdapter extends e_2 {
    public SettingsInsertAdapter(RoomDatabase database) {
        super(database, 1);
    }

    @Override
    public String b() {
        // OR REPLACE makes a repeated save overwrite rows rather than abort the batch on a key
        // conflict.
        return "INSERT OR REPLACE INTO `MailSettings` (`id`,`name`,`description`,`period`,`isSubscribed`,`status`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public void d(f_2 statement, Object object) {
        Milestone milestone = (Milestone) object;
        if (milestone.a == null) {
            statement.d0(1);
        } else {
            statement.J(milestone.a, 1);
        }

        if (milestone.b == null) {
            statement.d0(2);
        } else {
            statement.J(milestone.b, 2);
        }

        if (milestone.c == null) {
            statement.d0(3);
        } else {
            statement.J(milestone.c, 3);
        }

        if (milestone.d == null) {
            statement.d0(4);
        } else {
            statement.J(milestone.d, 4);
        }

        // isSubscribed is stored as 1 or 0. The loader reads any nonzero value back as true.
        int state = milestone.e ? 1 : 0;
        statement.D(5, (long) state);
        if (milestone.f == null) {
            statement.d0(6);
        } else {
            statement.J(milestone.f, 6);
        }
    }
}

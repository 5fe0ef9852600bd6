/*
 * Binds a ProfileEntity's twelve fields to an INSERT OR REPLACE into Profile, so writing a row
 * that conflicts with an existing one replaces it instead of failing.
 */
package app.database;

import app.model.ProfileEntity;

public final class ProfileInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public ProfileInsertAdapter(androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `Profile` (`userId`,`account`,`email`,`name`,`photoUrl`,`enabled`,`isReceiveMail`,`isReceivePush`,`uiLang`,`uiTimeZone`,`uiTimeZoneOffset`,`uiFirstWeekDay`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Placeholder indexes 1 to 12 follow the column order in createQuery; changing one side
     * without the other would put values into the wrong columns. Null strings are bound as SQL
     * NULL.
     */
    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
        ProfileEntity profileEntity = (ProfileEntity) item;
        statement.bindLong(1, (long) profileEntity.userId);
        String account = profileEntity.account;
        if (account == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, account);
        }
        String email = profileEntity.email;
        if (email == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, email);
        }
        String name = profileEntity.name;
        if (name == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, name);
        }
        String photoUrl = profileEntity.photoUrl;
        if (photoUrl == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, photoUrl);
        }
        // Booleans are written as 1 for true and 0 for false; both forms of the condition give the
        // same result, and readers treat any nonzero value as true.
        statement.bindLong(6, (long) (!profileEntity.enabled ? 0 : 1));
        statement.bindLong(7, (long) (!profileEntity.isReceiveMail ? 0 : 1));
        statement.bindLong(8, (long) (profileEntity.isReceivePush ? 1 : 0));
        String uiLang = profileEntity.uiLang;
        if (uiLang == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, uiLang);
        }
        String uiTimeZone = profileEntity.uiTimeZone;
        if (uiTimeZone == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, uiTimeZone);
        }
        // The offset and the first week day are widened from int and always bound, never NULL.
        statement.bindLong(11, (long) profileEntity.uiTimeZoneOffset);
        statement.bindLong(12, (long) profileEntity.uiFirstWeekDay);
    }
}

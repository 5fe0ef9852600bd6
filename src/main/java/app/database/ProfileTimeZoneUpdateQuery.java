/*
 * Shared statement that sets uiTimeZone on every Profile row to the bound value, because it has no
 * WHERE clause.
 */
package app.database;

public final class ProfileTimeZoneUpdateQuery extends androidx.room.SharedSQLiteStatement {
    public ProfileTimeZoneUpdateQuery(androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        return "UPDATE Profile SET uiTimeZone=?";
    }
}

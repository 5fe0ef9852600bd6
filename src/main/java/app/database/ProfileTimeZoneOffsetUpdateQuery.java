/*
 * Shared statement that sets uiTimeZoneOffset on every Profile row to the one bound value, since
 * it has no WHERE clause.
 */
package app.database;

public final class ProfileTimeZoneOffsetUpdateQuery extends androidx.room.SharedSQLiteStatement {
    public ProfileTimeZoneOffsetUpdateQuery(androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        return "UPDATE Profile SET uiTimeZoneOffset=?";
    }
}

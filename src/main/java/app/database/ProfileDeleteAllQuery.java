/*
 * Shared statement that deletes every Profile row, reused through acquire and release.
 */
package app.database;

public final class ProfileDeleteAllQuery extends androidx.room.SharedSQLiteStatement {
    public ProfileDeleteAllQuery(androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM Profile";
    }
}

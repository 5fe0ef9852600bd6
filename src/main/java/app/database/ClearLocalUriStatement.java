/*
 * Holds the reusable SQL that sets localUri to NULL on the ProjectTaskFile rows whose fileId
 * equals the single bound argument.
 */
package app.database;

public final class ClearLocalUriStatement extends androidx.room.SharedSQLiteStatement {
    public ClearLocalUriStatement(androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "\n        UPDATE ProjectTaskFile\n        SET localUri = NULL\n        WHERE fileId = ?\n    ";
    }
}

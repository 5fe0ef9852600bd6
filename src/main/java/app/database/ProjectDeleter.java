/*
 * Supplies the SQL for Room's reusable statement that deletes the ProjectData rows whose projectId
 * matches the one bound argument.
 */
package app.database;

public final class ProjectDeleter extends androidx.room.SharedSQLiteStatement
{
    public ProjectDeleter(androidx.room.RoomDatabase database)
    {
        super(database);
    }

    @Override
    public final String createQuery()
    {
        return "DELETE FROM ProjectData WHERE projectId=?";
    }
}

package app.database;

/**
 * Deletes the ProjectData rows whose projectId equals the single bound argument.
 */
public final class ProjectDeleter extends i1.t_2
{
    public ProjectDeleter(i1.n database)
    {
        super(database);
    }

    @Override
    public final String b()
    {
        return "DELETE FROM ProjectData WHERE projectId=?";
    }
}

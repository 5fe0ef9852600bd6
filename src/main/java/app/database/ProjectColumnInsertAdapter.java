package app.database;

import app.model.ProjectStatus;
import i1.e_2;
import i1.n;
import m1.f_2;

/**
 * Writes a ProjectStatus into ProjectColumns. A row that hits a unique key is replaced, not
 * rejected.
 */
public final class ProjectColumnInsertAdapter extends e_2
{
    @Override
    public final String b() {
        return "INSERT OR REPLACE INTO `ProjectColumns` (`projectStatusId`,`projectId`,`name`,`sortIndex`) VALUES (?,?,?,?)";
    }

    @Override
    public final void d(f_2 statement, Object entity) {
        final ProjectStatus entity2;
        String projectStatusId;
        String projectId;
        String name;
        entity2 = (ProjectStatus)entity;
        projectStatusId = entity2.projectStatusId;
        if (projectStatusId == null) {
            statement.d0(1);
        }
        else {
            statement.J(projectStatusId, 1);
        }
        projectId = entity2.projectId;
        if (projectId == null) {
            statement.d0(2);
        }
        else {
            statement.J(projectId, 2);
        }
        name = entity2.name;
        if (name == null) {
            statement.d0(3);
        }
        else {
            statement.J(name, 3);
        }
        // sortIndex is bound at position 4 directly, with no null branch.
        statement.D(4, entity2.sortIndex);
    }
    
    public ProjectColumnInsertAdapter(final n roomDatabase) {
        super(roomDatabase, 1);
    }
}

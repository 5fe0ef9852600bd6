package ui.viewmodels

import app.project.model.ProjectData

/**
 * Empty carries no data. Loaded keeps total apart from recentProject, so it need not equal the
 * list size.
 */
internal sealed class ProjectListState {
    class Loaded(val total: Int, val recentProject: List<ProjectData>) : ProjectListState()
    object Empty : ProjectListState()
}

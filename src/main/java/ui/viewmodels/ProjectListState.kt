/*
 * Project list screen state: either loaded, with a count and recent projects, or empty.
 */
package ui.viewmodels

import app.project.model.ProjectData

sealed class ProjectListState {
    class Loaded(count: Int, projects: List<ProjectData>) : ProjectListState() {
        val total = count
        val recentProjects = projects
    }
    object Empty : ProjectListState()
}

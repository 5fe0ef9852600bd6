/*
 * Converts each held project with CommonUtils.toUpperCaseRecord and "active", then passes them as
 * one ArrayList to updateProjects on the caller's thread.
 */
package app.db.flow

import app.project.model.ProjectData
import app.util2.CommonUtils

class ProjectDatasUpdateAction(
    private val dao: ProjectsDatabaseImpl,
    private val projects: List<ProjectData>,
) {
    fun update() {
        dao.dao.updateProjects(ArrayList(projects.map { CommonUtils.toUpperCaseRecord(it, "active") }))
    }
}

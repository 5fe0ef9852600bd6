/*
 * Saves projects, converting each with toUpperCaseRecord("active") before a single dao insert.
 */
package app.db.flow

import app.project.model.ProjectData
import app.util2.toUpperCaseRecord

fun ProjectsDatabaseImpl.insertProjectDatas(projectDatas: List<ProjectData>) {
    dao.insertProjectDatas(
        projectDatas.map { it.toUpperCaseRecord("active") }
    )
}

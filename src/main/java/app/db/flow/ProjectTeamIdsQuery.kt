/*
 * Returns the dao's team ids for the given project without changing them.
 */
package app.db.flow

fun ProjectsDatabaseImpl.projectTeamIds(projectId: String) = dao.getProjectTeamIds(projectId)

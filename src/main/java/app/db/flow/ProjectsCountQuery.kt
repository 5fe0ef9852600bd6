/*
 * Returns the project count directly from the dao's countProjects query.
 */
package app.db.flow

fun ProjectsDatabaseImpl.getProjectsCount(): Int = dao.countProjects()

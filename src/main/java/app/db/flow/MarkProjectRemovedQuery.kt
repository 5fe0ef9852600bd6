/*
 * Marks one project as removed by id through the projects dao.
 */
package app.db.flow

fun ProjectsDatabaseImpl.markRemovedById(projectId: String) {
    dao.markRemovedById(projectId)
}

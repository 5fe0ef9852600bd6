/*
 * Marks one project as deleted by id through the projects dao.
 */
package app.db.flow

fun ProjectsDatabaseImpl.markDeletedById(projectId: String) {
    dao.markDeletedById(projectId)
}

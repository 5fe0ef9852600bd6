/*
 * Returns the dao's project ordering result unchanged, with its type inferred.
 */
package app.db.flow

fun ProjectsDatabaseImpl.getProjectsOrder() = dao.getProjectsOrder()

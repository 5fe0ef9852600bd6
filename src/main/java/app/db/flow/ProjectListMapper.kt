/*
 * Function object that turns a list of project entities into their ids, in the same order.
 */
package app.db.flow

import app.model.ProjectEntity

object ProjectListMapper: Function1<List<ProjectEntity>, List<String>> {

    override operator fun invoke(projects: List<ProjectEntity>): List<String> {
        return projects.map { it.id }
    }
}

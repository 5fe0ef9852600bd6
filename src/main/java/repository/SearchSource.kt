/*
 * Visible only inside its module: loads all ProjectTaskFileDTO records and runs a query that
 * returns nothing directly.
 */
package repository

import data.model.ProjectTaskFileDTO

internal interface SearchSource {

    suspend fun loadAll(): List<ProjectTaskFileDTO>

    suspend fun search(query: String)
}

/*
 * Two suspending calls: fetchShare by id and sendShare with a file DTO.
 */
package datasource

import data.model.ProjectTaskFileDTO

interface ShareRemoteSource {
    suspend fun fetchShare(id: String)
    suspend fun sendShare(comment: ProjectTaskFileDTO)
}

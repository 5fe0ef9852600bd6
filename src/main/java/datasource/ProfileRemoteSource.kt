/*
 * Suspending calls: updateProfile takes three id strings, mergeItems takes an old and a new
 * checklist DTO, and deleteItem takes one DTO.
 */
package datasource

import data.model.ProjectTaskChecklistDTO

interface ProfileRemoteSource {
    suspend fun updateProfile(projectId: String, taskId: String, itemId: String)
    suspend fun mergeItems(oldProj: ProjectTaskChecklistDTO, newProject: ProjectTaskChecklistDTO)
    suspend fun deleteItem(oldItem: ProjectTaskChecklistDTO)
}

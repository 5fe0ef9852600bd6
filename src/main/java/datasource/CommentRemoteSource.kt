package datasource

import data.model.ProjectTaskDTO

interface CommentRemoteSource {
    suspend fun fetchComments(task: String)
    suspend fun postComment(comment: ProjectTaskDTO, dto: ProjectTaskDTO)
    /**
     * Records one task as a whole (a new task), unlike postComment, which records a change.
     */
    suspend fun observeComments(body: ProjectTaskDTO)

    /** Records the change from the first task to the second (postComment). */
    suspend fun post(old: ProjectTaskDTO, new: ProjectTaskDTO) = postComment(old, new)
}

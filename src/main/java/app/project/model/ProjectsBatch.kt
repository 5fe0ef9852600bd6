package app.project.model

/** What /api/dataset/appProjects answers: the projects, their teams and their order. */
class ProjectsBatch(
    val projects: List<ProjectData>,
    val projectTaskIds: List<ProjectTaskIdsDto>,
    val projectOrder: List<String>,
)

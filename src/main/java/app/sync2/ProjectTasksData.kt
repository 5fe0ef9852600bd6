/*
 * Gson container holding columns, tasks, task orders, files and checklists as five separate lists
 * that link to each other by project and task ids.
 */
package app.sync2

import com.google.gson.annotations.SerializedName

class ProjectTasksData(
    @SerializedName("ProjectColumns") var projectColumns: List<ProjectColumn>,
    @SerializedName("ProjectTasks") var projectTasks: List<ProjectTask>,
    @SerializedName("ProjectTasksOrder") var projectTasksOrder: List<TaskOrder>,
    @SerializedName("ProjectTasksFiles") var projectTasksFiles: List<ProjectTaskFile>,
    @SerializedName("ProjectTasksChecklists") var projectTasksChecklists: List<ProjectChecklist>
)

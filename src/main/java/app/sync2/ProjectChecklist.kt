/*
 * Gson model of one checklist item; toChecklistModel uppercases its three ids when mapping it to
 * ProjectTaskChecklistDTO.
 */
package app.sync2

import com.google.gson.annotations.SerializedName

class ProjectChecklist(
    @SerializedName("TaskId") var taskId: String,
    @SerializedName("ProjectId") var projectId: String,
    @SerializedName("ChecklistId") var checklistId: String,
    @SerializedName("Name") var name: String,
    @SerializedName("IsDone") var isDone: Boolean
)

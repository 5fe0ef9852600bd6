/*
 * Gson model of one task: dates and the RepeatRule and FactArrayDate lists arrive as strings,
 * which toTaskModel parses into millis and number lists.
 */
package app.sync2

import com.google.gson.annotations.SerializedName

/**
 * Plan, fact and remind dates are non-null strings, yet a null ProjectStatusId becomes an empty
 * column id in the DTO.
 */
class ProjectTask(
    @SerializedName("TaskId") var taskId: String,
    @SerializedName("ProjectId") var projectId: String,
    @SerializedName("Name") var name: String,
    @SerializedName("CreationDate") var creationDate: String,
    @SerializedName("Description") var description: String?,
    @SerializedName("ProjectStatusId") var projectStatusId: String?,
    @SerializedName("TeamId") var teamId: Int?,
    @SerializedName("OwnerId") var ownerId: Int,
    @SerializedName("PlanDate") var planDate: String,
    @SerializedName("FactDate") var factDate: String,
    @SerializedName("RemindDate") var remindDate: String,
    @SerializedName("RepeatTypeId") var repeatTypeId: Int?,
    @SerializedName("RepeatRule") var repeatRule: String?,
    @SerializedName("FactArrayDate") var factArrayDate: String?
)

/*
 * Gson model of a sync change set; every field is nullable, so a key missing from the JSON leaves
 * that field null rather than an empty list. Changes are split into inserted, updated and deleted
 * lists per entity kind, with deletions given only as bare id strings.
 */
package app.sync2

import com.google.gson.annotations.SerializedName

/**
 * Deleted entries stay raw id strings, whereas the mappers in ModelMappers uppercase the ids of
 * inserted and updated tasks, columns, checklists and files with Locale.ROOT, so the two can
 * differ in case.
 */
data class SyncChangesResponseBody(
    @SerializedName("UpdatedMe") var updatedMe: List<UserProfile>?,
    @SerializedName("ProjectsTeam") var projectsTeam: List<ProjectTeam>?,
    @SerializedName("UpdatedColumns") var updatedColumns: List<ProjectColumn>?,
    @SerializedName("TasksOrder") var tasksOrder: List<TasksOrderResponseBody>?,
    @SerializedName("ProjectsOrder") var projectsOrder: List<String>?,
    @SerializedName("InsertedProjects") var insertedProjects: List<Project>?,
    @SerializedName("UpdatedProjects") var updatedProjects: List<Project>?,
    @SerializedName("InsertedTasks") var insertedTasks: List<ProjectTask>?,
    @SerializedName("UpdatedTasks") var updatedTasks: List<ProjectTask>?,
    @SerializedName("InsertedChecklists") var insertedCheckLists: List<ProjectChecklist>?,
    @SerializedName("UpdatedChecklists") var updatedCheckLists: List<ProjectChecklist>?,
    @SerializedName("UpdatedMyUsers") var updatedUsers: List<UpdatedUsersResponseBody>?,
    @SerializedName("InsertedColumns") var insertedColumns: List<ProjectColumn>?,
    @SerializedName("InsertedFiles") var insertedFiles: List<ProjectTaskFile>?,
    @SerializedName("DeletedTasks") var deletedTasks: List<String>?,
    @SerializedName("DeletedChecklists") var deletedCheckLists: List<String>?,
    @SerializedName("DeletedColumns") var deletedColumns: List<String>?,
    @SerializedName("DeletedProjects") var deletedProjects: List<String>?,
    @SerializedName("DeletedFiles") var deletedFiles: List<String>?,
    @SerializedName("Notifications") var notifications: List<NotificationResponseBody>?,
    @SerializedName("ServerCommand") var serverCommand: ServerCommandResponseBody?
)

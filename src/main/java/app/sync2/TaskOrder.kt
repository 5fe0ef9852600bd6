/*
 * Pairs a project id with a list of task ids; either may be null.
 */
package app.sync2

import com.google.gson.annotations.SerializedName

class TaskOrder(
    @SerializedName("ProjectId") var projectId: String?,
    @SerializedName("TaskId") var taskIds: List<String>?
)

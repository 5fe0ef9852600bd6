/*
 * Gson response model holding a project id and the list read from the TaskId key.
 */
package app.sync2

import com.google.gson.annotations.SerializedName

data class TasksOrderResponseBody(

	@SerializedName("ProjectId") val projectId: String? = null,
	@SerializedName("TaskId") val tasksOrder: List<String>? = null
)

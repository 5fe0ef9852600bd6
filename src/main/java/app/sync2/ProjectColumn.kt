/*
 * Gson model of a project column; toColumnModel maps ProjectStatusId to the DTO's uppercased
 * projectColumnId.
 */
package app.sync2

import com.google.gson.annotations.SerializedName

class ProjectColumn(
    @SerializedName("ProjectStatusId") var projectStatusId: String,
    @SerializedName("ProjectId") var projectId: String,
    @SerializedName("Name") var name: String,
    @SerializedName("SortIndex") var sortIndex: Int
)

/*
 * Links a project id to its team's user ids; both may be null.
 */
package app.sync2

import com.google.gson.annotations.SerializedName

class ProjectTeam(
    @SerializedName("ProjectId") var projectId: String?,
    @SerializedName("TeamUserId") var teamUserIds: List<Int>?
)

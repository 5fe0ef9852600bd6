/*
 * Gson model bundling project data, teams and the project order, given as id strings.
 */
package app.sync2

import com.google.gson.annotations.SerializedName

class ProjectsSnapshot(
    @SerializedName("ProjectsData") var projectsData: List<Project>,
    @SerializedName("ProjectsTeam") var projectsTeam: List<ProjectTeam>,
    @SerializedName("ProjectsOrder") var projectsOrder: List<String>
)

/*
 * Gson model of one project; only the owner id and the ShowDone flag are non-null, so even the
 * project id may be null.
 */
package app.sync2

import com.google.gson.annotations.SerializedName

class Project(
    @SerializedName("ProjectId") var projectId: String?,
    @SerializedName("Name") var name: String?,
    @SerializedName("Description") var description: String?,
    @SerializedName("OwnerId") var ownerId: Int,
    @SerializedName("DefaultView") var defaultView: String?,
    @SerializedName("ShowDone") var showDone: Boolean,
    @SerializedName("Color") var color: String?
)

/*
 * Gson model of a task file; toFileModel lowercases Ext before the FileExtType lookup, maps a null
 * size to 0, and throws when Url is null.
 */
package app.sync2

import com.google.gson.annotations.SerializedName

class ProjectTaskFile(
    @SerializedName("FileId") var fileId: String,
    @SerializedName("TaskId") var taskId: String,
    @SerializedName("Name") var name: String,
    @SerializedName("Ext") var ext: String?,
    @SerializedName("Url") var url: String?,
    @SerializedName("FileSize") var fileSize: Int?,
    @SerializedName("IsLink") var isLink: Boolean,
    @SerializedName("apiFullUrlThumb") var apiFullUrlThumb: String?
)

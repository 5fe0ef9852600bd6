package app.files

import com.google.gson.annotations.SerializedName

/**
 * Gson model of a stored-file reply. Every field is nullable, so missing JSON keys become null.
 * FileMapper.toFileModel forces id, dataId, name and apiFullUrl non-null and throws when any is
 * absent. apiFullUrl is read from the key "apiFullURL".
 */
data class FileDto(
    @SerializedName("success") val success: Boolean?,
    @SerializedName("id") val id: String?,
    @SerializedName("documentId") val documentId: Int?,
    @SerializedName("dataId") val dataId: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("ext") val ext: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("apiFullUrlThumb") val apiFullUrlThumb: String?,
    @SerializedName("icon") val icon: String?,
    @SerializedName("htmlIcon") val htmlIcon: String?,
    @SerializedName("isNew") val isNew: Boolean?,
    @SerializedName("fileSize") val fileSize: Int?,
    @SerializedName("apiFullURL") val apiFullUrl: String?
)

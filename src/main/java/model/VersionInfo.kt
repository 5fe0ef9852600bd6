package model

import com.google.gson.annotations.SerializedName

/**
 * blockType 0 is no block, 1 a partial and 2 a full one.
 */
class VersionInfo(
    @SerializedName("blockType") val blockType: Int,
    @SerializedName("blockHead") val blockHead: String?,
    @SerializedName("blockMessage") val blockMessage: String?
)

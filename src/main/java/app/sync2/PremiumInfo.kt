/*
 * Gson model of a user's premium state: the file-size limit and the lifetime and trial flags are
 * non-null, while plan id, status, URL and expiration date may be null.
 */
package app.sync2

import com.google.gson.annotations.SerializedName

class PremiumInfo(
    @SerializedName("UserId") var userId: Int,
    @SerializedName("MaxFileSize") var maxFileSize: Int,
    @SerializedName("PremiumId") var premiumId: Int?,
    @SerializedName("PremiumStatus") var premiumStatus: String?,
    @SerializedName("PremiumUrl") var premiumUrl: String?,
    @SerializedName("ExpirationDate") var expirationDate: String?,
    @SerializedName("IsLifetime") var isLifetime: Boolean,
    @SerializedName("HasTrial") var hasTrial: Boolean,
    @SerializedName("HadTrial") var hadTrial: Boolean
)

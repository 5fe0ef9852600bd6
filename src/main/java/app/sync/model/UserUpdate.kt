package app.sync.model

import com.google.gson.annotations.SerializedName

/**
 * User update payload used in increment sync.
 *
 * @property id User id.
 * @property updateTime Client update time.
 * @property data Updated user data.
 */
class UserUpdate(
    /** Client update time. */
    @SerializedName("updateTime")
    val updateTime: String,
    /** User id. */
    @SerializedName("id")
    val id: Int,
    /** Updated user data. */
    @SerializedName("data")
    val data: UserProfile
) {
    /**
     * User profile data for sync.
     *
     * @property name User display name.
     * @property uiTimeZone UI time zone id.
     * @property uiTimeZoneOffset UI time zone offset.
     * @property uiFirstWeekDay First day of week code.
     * @property uiLang UI language tag.
     */
    class UserProfile(
        /** User display name. */
        @SerializedName("Name")
        val name: String?,
        /** UI time zone id. */
        @SerializedName("UITimeZone")
        val uiTimeZone: String?,
        /** UI time zone offset. */
        @SerializedName("UITimeZoneOffset")
        val uiTimeZoneOffset: Int?,
        /** First day of week code. */
        @SerializedName("UIFirstWeekDay")
        val uiFirstWeekDay: Int?,
        /** UI language tag. */
        @SerializedName("UILang")
        val uiLang: String?,
    )
}

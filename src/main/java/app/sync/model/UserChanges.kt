package app.sync.model

import com.google.gson.annotations.SerializedName

/**
 * User change set.
 *
 * @property inserted Inserted user ids.
 * @property updated Updated user profiles.
 * @property deleted Deleted user ids.
 */
class UserChanges(
    /** Deleted user ids. */
    @SerializedName("deleted")
    val deleted: List<String> = emptyList(),
    /** Inserted user ids. */
    @SerializedName("inserted")
    val inserted: List<String> = emptyList(),
    /** Updated user profiles. */
    @SerializedName("updated")
    val updated: List<UserUpdate> = emptyList()
)

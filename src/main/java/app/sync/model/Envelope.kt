package app.sync.model

import com.google.gson.annotations.SerializedName

/**
 * Wrapper for entity changes used in sync collections.
 *
 * @property data Entity payload.
 * @property id Entity id.
 * @property updateTime Client update time.
 */
class Envelope<T>(
    /** Entity payload. */
    @SerializedName("data")
    val data: T,
    /** Entity id. */
    @SerializedName("id")
    val id: String,
    /** Client update time in ISO format. */
    @SerializedName("updateTime")
    val updateTime: String
)

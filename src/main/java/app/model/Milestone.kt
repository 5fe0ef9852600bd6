/*
 * Plain milestone record: id, name, description, period, subscription flag and status.
 */
package app.model

data class Milestone(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val description: String,
    @JvmField val period: String,
    @JvmField val isSubscribed: Boolean,
    @JvmField val status: String,
)

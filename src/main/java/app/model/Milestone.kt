package app.model

/**
 * Plain class, not a Room entity; period and status stay raw strings.
 */
data class Milestone(
    val id: String,
    val name: String,
    val description: String,
    val period: String,
    val active: Boolean,
    val status: String,
)

package app.model

/**
 * Row of the `Users` table: a user met in a project team.
 */
data class User(
    @JvmField val userId: Int,
    @JvmField val enabled: Boolean,
    @JvmField val name: String,
    @JvmField val account: String,
    @JvmField val email: String,
    @JvmField val photoUrl: String,
)

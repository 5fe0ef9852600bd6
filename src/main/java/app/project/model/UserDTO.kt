/*
 * Describes one user. Being a data class, it compares by every field.
 */
package app.project.model

data class UserDTO(
    val userId: Int,
    val enabled: Boolean,
    val name: String,
    val account: String,
    val email: String,
    val photoUrl: String
)

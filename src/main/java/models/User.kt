package models

/** A user as the debug screen lists it. */
data class User(
    val id: Int,
    val name: String,
)

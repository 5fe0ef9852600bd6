package app.project.model

/**
 * One card of the welcome carousel, as the features call gives it.
 */
data class StartItem(
    val id: Int,
    val orderInt: Int,
    val title: String,
    val description: String,
    val subtitle: String,
    val link: String
)

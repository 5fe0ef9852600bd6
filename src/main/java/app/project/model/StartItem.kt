package app.project.model

/**
 * One card of the welcome carousel, as the features table stores it (id picks its illustration).
 */
data class StartItem(
    val id: Int,
    val itemOrder: Int,
    val title: String,
    val description: String,
    val imageUrl: String,
    val darkImageUrl: String
)

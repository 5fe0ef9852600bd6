package app.project.model

/**
 * One mail subscription as the app keeps it (MailSettings table); active is true when subscribed.
 */
data class MailNotification(
    val id: String,
    val name: String,
    val description: String,
    val period: String,
    val active: Boolean,
    val status: String
)

package app.project.model

/** The user's premium state (the PremiumInfo row); expirationDate in milliseconds. */
data class ProjectInfo(
    val userId: Int,
    val premiumId: Int?,
    val premiumUrl: String?,
    val premiumStatus: String?,
    val expirationDate: Long?,
    val maxFileSize: Int,
    val isLifetime: Boolean,
    val hasTrial: Boolean,
    val hadTrial: Boolean,
)

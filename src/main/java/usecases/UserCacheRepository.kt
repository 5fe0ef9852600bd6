package usecases

/**
 * Sends the user's properties (project count, user id, first week day, premium state,
 * notifications state) to analytics; SendAnalytics does it, after each sync run.
 */
interface UserCacheRepository {
    suspend fun sendUserProperties()
}

/** The call StartSyncListener makes: `sendAnalyticsUseCase()`. */
suspend operator fun UserCacheRepository.invoke() = sendUserProperties()

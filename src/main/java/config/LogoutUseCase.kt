package config

import app.preferences.AppPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.AccountStore

/**
 * Signs out: forgets the tokens and clears the local databases, as account deletion does after the
 * server's answer.
 */
class LogoutUseCase(
    private val tokenStore: AppPreferences,
    private val cache: AccountStore,
) : ConfigSource {

    override suspend fun load() = withContext(Dispatchers.IO) {
        tokenStore.clearAuthState()
        cache.reset()
    }
}

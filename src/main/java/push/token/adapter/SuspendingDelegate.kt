/*
 * Exposes a ConfigSource as a ConfigRepository; fetchConfig only runs load.
 */
package push.token.adapter

import app.files.ConfigRepository
import config.ConfigSource

class SuspendingDelegate(val delegate: ConfigSource): ConfigRepository {
	override suspend fun fetchConfig() {
		delegate.load()
	}
}

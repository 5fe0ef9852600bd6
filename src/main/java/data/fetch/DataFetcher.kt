package data.fetch

import app.api3.ApiResult

interface DataFetcher {
	/**
	 * Sends the push token with the settings (key to on/off) and returns whether the server took them.
	 */
	suspend fun fetch(token: String?, settings: List<Pair<String, Boolean>>): ApiResult<Unit>
}

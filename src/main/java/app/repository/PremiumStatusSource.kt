package app.repository

import sync.response.SyncDbResponseBody

/**
 * Suspending source that yields the premium status as a sync response body.
 */
interface PremiumStatusSource {
    suspend fun fetchPremiumStatus(): SyncDbResponseBody
}

/*
 * Suspending source whose single call returns a SyncDBResponseBody.
 */
package app.repository

import sync.response.SyncDBResponseBody

interface PremiumStatusSource {
    suspend fun fetchPremiumStatus(): SyncDBResponseBody
}

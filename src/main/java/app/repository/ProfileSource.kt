/*
 * Suspending source whose single call returns a UserInfo.
 */
package app.repository

import account.model.UserInfo

interface ProfileSource {
    suspend fun fetchProfile(): UserInfo
}

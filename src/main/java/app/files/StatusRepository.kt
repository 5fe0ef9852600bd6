/*
 * Exposes user status three ways: a suspending fetch, LiveData and Flow. Each of them may yield
 * null.
 */
package app.files

import account.model.UserInfo
import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.Flow

interface StatusRepository {
    suspend fun fetchStatus(): UserInfo?
    fun getStatusLiveData(): LiveData<UserInfo?>
    val statusFlow: Flow<UserInfo?>
}

/*
 * Reads and writes a nullable UserInfo by suspending calls and exposes it as LiveData. It also
 * exposes a UserInfoFlow and an untyped state LiveData. saveSession accepts null.
 */
package repository

import account.model.UserInfo
import androidx.lifecycle.LiveData
import app.db.flow.UserInfoFlow

interface SessionRepository {

    /**
     * The element type is a star projection, so observers must cast the values they receive.
     */
    fun getStateLiveData(): LiveData<*>

    fun getFlowState(): UserInfoFlow

    suspend fun loadSession(): UserInfo?

    fun getLiveSession(): LiveData<UserInfo?>

    suspend fun saveSession(userModel: UserInfo?)
}

package repository

import account.model.UserInfo
import androidx.lifecycle.n0_2
import app.db.flow.UserInfoFlow

interface SessionRepository {

    fun getStateLiveData(): n0_2<*>

    fun getFlowState(): UserInfoFlow

    suspend fun loadSession(): UserInfo?

    fun getLiveSession(): n0_2<UserInfo>

    /**
     * Takes a nullable model, so null can be passed.
     */
    suspend fun saveSession(userModel: UserInfo?)
}

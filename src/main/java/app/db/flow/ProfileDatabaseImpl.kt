/*
 * Implements SessionRepository over the profile DAO, exposing stored profile entities as UserInfo
 * through LiveData, a Flow, and suspend load and save calls. The LiveData methods forward the DAO
 * source through a MediatorLiveData, drop consecutive equal values, then map with
 * ProfileListMapper or ProfileMapper. The suspend calls run DAO access on Dispatchers.IO. Where
 * conversion returns null, the single-profile paths substitute a placeholder UserInfo with userId
 * -1.
 */
package app.db.flow

import account.model.UserInfo
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import app.database.ConfigStore
import app.deeplink.LiveDataForwarder
import app.deeplink.ObserverAdapter
import app.model.ProfileEntity
import app.util2.CommonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import repository.SessionRepository
import ru.cylara.core.db.impl.SauDatabase

class ProfileDatabaseImpl(database: SauDatabase) : SessionRepository {
    private val profileDao: ConfigStore = database.profileDao()

    /**
     * Each call builds a new mediator chain, so callers get separate LiveData instances; the
     * mapper runs only when the entity list differs from the previous one.
     */
    override fun getStateLiveData(): LiveData<List<UserInfo?>?> {
        @Suppress("UNCHECKED_CAST") val source = profileDao.getConfig() as LiveData<List<ProfileEntity>>
        // Источник пробрасывается через MediatorLiveData, повторяющиеся значения отбрасываются
        val mediator = MediatorLiveData<List<ProfileEntity>>()
        mediator.addSource(source, ObserverAdapter(LiveDataForwarder(mediator)))
        return mediator.distinctUntilChanged().map(ProfileListMapper)
    }

    /**
     * Starts from the DAO's default config LiveData converted to a Flow; UserInfoFlow then maps
     * each entity.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getFlowState(): UserInfoFlow = UserInfoFlow((profileDao.getDefaultConfig() as LiveData<ProfileEntity>).asFlow())

    /**
     * Reads the stored state on the IO dispatcher and falls back to the same placeholder as
     * ProfileMapper when conversion returns null.
     */
    override suspend fun loadSession(): UserInfo = withContext(Dispatchers.IO) {
        CommonUtils.toUserInfo(profileDao.getConfigState())
            ?: UserInfo(-1, "", "", "", "", false, false, false, "", "", 0, 1)
    }

    override fun getLiveSession(): LiveData<UserInfo?> {
            @Suppress("UNCHECKED_CAST") val source = profileDao.getDefaultConfig() as LiveData<ProfileEntity>
            // Источник пробрасывается через MediatorLiveData, повторяющиеся значения отбрасываются
            val mediator = MediatorLiveData<ProfileEntity>()
            mediator.addSource(source, ObserverAdapter(LiveDataForwarder(mediator)))
            return mediator.distinctUntilChanged().map(ProfileMapper)
        }

    /**
     * A null argument throws NullPointerException and nothing is saved; fields are copied into the
     * entity in constructor order.
     */
    override suspend fun saveSession(userInfo: UserInfo?): Unit = withContext(Dispatchers.IO) {
        profileDao.saveConfig(
            ProfileEntity(
                userInfo!!.userId,
                userInfo.account,
                userInfo.email,
                userInfo.name,
                userInfo.photoUrl,
                userInfo.enabled,
                userInfo.isReceiveMail,
                userInfo.isReceivePush,
                userInfo.uiLang,
                userInfo.uiTimeZone,
                userInfo.uiTimeZoneOffset,
                userInfo.uiFirstWeekDay
            )
        )
    }
}

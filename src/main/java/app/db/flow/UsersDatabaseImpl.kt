package app.db.flow

import app.model.User
import app.project.model.UserDto
import app.util2.toDomainModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.ItemRepository
import ru.cylara.core.db.impl.SauDatabase

/**
 * Implementation of the users repository backed by the local database.
 */
class UsersDatabaseImpl(
    db: SauDatabase,
) : ItemRepository {
    private val usersDao = db.getEleventhDao()

    /**
     * The reads switch to Dispatchers.IO, while the insert methods below do not switch and run in
     * the caller's context.
     */
    override suspend fun getUsers(): List<UserDto> =
        withContext(Dispatchers.IO) {
            usersDao.getSessions().map {
                it.toDomainModel()
            }
        }

    override suspend fun getUserById(id: Int): UserDto =
        withContext(Dispatchers.IO) {
            usersDao.getSession(id).toDomainModel()
        }

    override fun insertItems(userDtos: ArrayList<UserDto>) {
        val users = userDtos.map {
            User(
                id = it.userId,
                isActive = it.enabled,
                userName = it.name,
                token = it.account,
                serverUrl = it.email,
                jwtToken = it.photoUrl,
            )
        }

        usersDao.saveSessions(users)
    }

    override fun getItemDao(): UsersFlowMapper {
        // Each call wraps the observed sessions in a new UsersFlowMapper.
        return UsersFlowMapper(usersDao.observeSessions())
    }

    override fun insertItem(userDto: UserDto) {
        val user = User(
            id = userDto.userId,
            isActive = userDto.enabled,
            userName = userDto.name,
            token = userDto.account,
            serverUrl = userDto.email,
            jwtToken = userDto.photoUrl,
        )

        usersDao.saveSession(user)
    }
}

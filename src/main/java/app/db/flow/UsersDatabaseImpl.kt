package app.db.flow

import app.model.User
import app.project.model.UserDto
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
    private val usersDao = db.userDao()

    override suspend fun getAllItems(): List<UserDto> =
        withContext(Dispatchers.IO) {
            // Each row is cast to User first, so a row of another type throws ClassCastException.
            usersDao.getSessions().map {
                (it as User).toDomainModel()
            }
        }

    override suspend fun getItemAt(id: Int): UserDto =
        withContext(Dispatchers.IO) {
            usersDao.getSession(id).toDomainModel()
        }

    override fun insertItems(userDtos: ArrayList<UserDto>) {
        val users = userDtos.map {
            User(
                userId = it.userId,
                enabled = it.enabled,
                name = it.name,
                account = it.account,
                email = it.email,
                photoUrl = it.photoUrl,
            )
        }

        usersDao.saveSessions(ArrayList(users))
    }

    override fun getItemDao(): UsersFlowMapper {
        // Because of erasure the cast is unchecked, so a mismatched element type surfaces only
        // when a collector reads it.
        @Suppress("UNCHECKED_CAST") return UsersFlowMapper(usersDao.observeSessions() as kotlinx.coroutines.flow.Flow<List<User>>)
    }

    override fun insertItem(userDto: UserDto) {
        val user = User(
            userId = userDto.userId,
            enabled = userDto.enabled,
            name = userDto.name,
            account = userDto.account,
            email = userDto.email,
            photoUrl = userDto.photoUrl,
        )

        usersDao.saveSession(user)
    }
}

/*
 * Fetches the user list on the IO dispatcher, turns each entry into a UserDto with nulls replaced
 * by defaults, and inserts them all with one insertItems call.
 */
package sync

import api.DatasetApi
import app.project.model.UserDto
import app.repository.UserSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.ItemRepository

class SyncUsersUseCaseImpl(
    private val remoteSource: DatasetApi,
    private val userRepository: ItemRepository,
    private val baseUrl: String
) : UserSource {

    override suspend fun fetchUser() {
        withContext(Dispatchers.IO) {
            val model = remoteSource.getAppUsers()
            // Null fields get defaults: enabled becomes false, and name, account and email become
            // empty strings.
            val users = model.myUsers.map { profileModel ->
                UserDto(
                    userId = profileModel.userId,
                    enabled = profileModel.enabled ?: false,
                    name = profileModel.name.orEmpty(),
                    account = profileModel.account.orEmpty(),
                    email = profileModel.email.orEmpty(),
                    photoUrl = if (profileModel.photoUrl != null) {
                        // The URL is built by plain concatenation with no separator added, so
                        // baseUrl "base/" and photoUrl "a.png" give "base/a.png". A null photoUrl
                        // yields an empty string, not baseUrl alone.
                        StringBuilder(baseUrl)
                            .append(profileModel.photoUrl)
                            .toString()
                    } else {
                        ""
                    }
                )
            }

            userRepository.insertItems(ArrayList(users))
        }
    }

}

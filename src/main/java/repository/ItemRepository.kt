/*
 * Reads UserDto records by suspending, either all of them or one by Int id, and writes them
 * without suspending. getAllItems may return null.
 */
package repository

import app.db.flow.UsersFlowMapper
import app.project.model.UserDto

interface ItemRepository {

    suspend fun getAllItems(): List<UserDto>?

    fun getItemDao(): UsersFlowMapper

    suspend fun getItemAt(projectId: Int): UserDto?

    fun insertItems(items: ArrayList<UserDto>)

    fun insertItem(item: UserDto)
}

/*
 * Stores a user list, read as a list or Flow, with per-id delete, select and count.
 */
package app.database

import kotlinx.coroutines.flow.Flow

interface UserStore {
    fun saveUsers(users: ArrayList<Any>)
    fun observeUsers(): Flow<*>
    fun getUsers(): ArrayList<Any>
    fun observeUser(): Flow<*>
    fun deleteUser(id: String)
    fun selectUser(id: String)
    fun countUser(id: String): Int
}

package app.database

import kotlinx.coroutines.flow.s0_2

/**
 * Lists come back untyped, and the single-user stream is separate from the list stream.
 */
interface UserStore {
    fun saveUsers(users: ArrayList<Any>)
    fun observeUsers(): s0_2<*>
    fun getUsers(): ArrayList<Any>
    fun observeUser(): s0_2<*>
    fun deleteUser(id: String)
    fun resetUser(id: String)
    fun getUserCount(id: String): Int
}

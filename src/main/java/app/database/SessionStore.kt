/*
 * Saves User sessions singly or in bulk, and reads them as a list, by int id, or as a Flow.
 */
package app.database

import app.model.User
import kotlinx.coroutines.flow.Flow

interface SessionStore {
    fun saveSession(session: User)
    fun saveSessions(sessions: ArrayList<Any>)
    fun getSessions(): ArrayList<Any>
    fun getSession(id: Int): User
    fun observeSessions(): Flow<*>
}

/*
 * Declares suspending accessors for sync order and project-sync settings, plus a non-suspending
 * clear.
 */
package data.repository

interface SettingsStore {
    suspend fun setSyncTasksOrder(value: String)
    suspend fun setNeedToSyncProjects(value: Boolean)
    suspend fun getProjectIdsToSyncTasks(): List<String>
    fun clear()
    suspend fun getNeedToSyncProjects(): Boolean?
}

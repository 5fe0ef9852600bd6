/*
 * Exposes a RecentProjectFlow and a suspending save of one ProjectTimestampDto.
 */
package repository

import app.db.flow.RecentProjectFlow
import app.project.model.ProjectTimestampDto

interface ProfileRepository {

    fun getProfileDao(): RecentProjectFlow

    suspend fun saveProfile(userProfile: ProjectTimestampDto)
}

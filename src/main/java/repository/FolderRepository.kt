/*
 * Exposes a MailNotificationsFlow, plus suspending saves of one named entry with a flag or of a
 * whole MailNotification list.
 */
package repository

import app.db.flow.MailNotificationsFlow
import app.project.model.MailNotification

interface FolderRepository {

    fun getDao(): MailNotificationsFlow

    suspend fun saveItem(name: String, selectedRecipe: Boolean)

    suspend fun saveList(publicRecipes: ArrayList<MailNotification>)
}

package repository

import app.db.flow.MailNotificationsFlow

interface FolderRepository {

    fun getDao(): MailNotificationsFlow

    suspend fun saveItem(name: String, selectedRecipe: Boolean)

    suspend fun saveList(publicRecipes: ArrayList<*>)
}

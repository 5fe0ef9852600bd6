package app.database

import app.model.ProfileEntity
import query.RoomQuery

interface ConfigStore {
    fun saveConfig(config: ProfileEntity)
    /**
     * Returns a query object, whereas getConfigState returns the ProfileEntity itself.
     */
    fun getConfig(): RoomQuery
    fun getDefaultConfig(): RoomQuery
    fun getConfigState(): ProfileEntity
}

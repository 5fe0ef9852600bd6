/*
 * Saves one ProfileEntity config and reads it back directly or as LiveData, with a separate
 * default.
 */
package app.database

import app.model.ProfileEntity
import androidx.lifecycle.LiveData

interface ConfigStore {
    fun saveConfig(config: ProfileEntity)
    fun getConfig(): LiveData<*>
    fun getDefaultConfig(): LiveData<*>
    fun getConfigState(): ProfileEntity
}

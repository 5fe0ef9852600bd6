package ru.cylara.core.db.impl

import app.database.AppDatabase
import app.database.ConfigStore
import app.database.DataAccess
import app.database.DraftStore
import app.database.KeyedFlowSource
import app.database.RemoteSource
import app.database.SessionStore
import app.database.SettingsStore
import app.database.StoreBase
import app.database.StringListStore
import app.database.UserStore
import i1.n

/**
 * Getter names only give a position, so choose a store by return type. Every getter is abstract,
 * and a subclass provides each store instance.
 */
internal abstract class SauDatabase : n() {
    abstract fun getPrimaryDao(): StringListStore

    abstract fun getSecondaryDao(): SettingsStore

    abstract fun getThirdDao(): UserStore

    abstract fun getFourthDao(): DraftStore

    abstract fun getFifthDao(): ConfigStore

    abstract fun getSixthDao(): RemoteSource

    abstract fun getSeventhDao(): DataAccess

    abstract fun getEighthDao(): StoreBase

    abstract fun getNinthDao(): KeyedFlowSource

    abstract fun getTenthDao(): AppDatabase

    abstract fun getEleventhDao(): SessionStore
}

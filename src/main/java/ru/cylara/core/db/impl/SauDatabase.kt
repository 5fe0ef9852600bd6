/*
 * Abstract Room database base class with eleven abstract accessors, each returning one store or
 * source type from app.database. Being abstract, it is obtained through Room, which implements
 * these accessors, so callers get every DAO from the built database instance rather than
 * constructing one.
 */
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
import androidx.room.RoomDatabase

abstract class SauDatabase : RoomDatabase() {
    abstract fun taskFileDao(): StringListStore

    abstract fun mailSettingsDao(): SettingsStore

    abstract fun notificationDao(): UserStore

    abstract fun premiumDao(): DraftStore

    abstract fun profileDao(): ConfigStore

    abstract fun projectColumnDao(): RemoteSource

    abstract fun projectDao(): DataAccess

    abstract fun recentProjectDao(): StoreBase

    abstract fun projectOrderDao(): KeyedFlowSource

    /**
     * Accessor names and return types are worded differently, for example projectTaskDao returns
     * AppDatabase, so match on the return type when wiring a caller.
     */
    abstract fun projectTaskDao(): AppDatabase

    abstract fun userDao(): SessionStore
}

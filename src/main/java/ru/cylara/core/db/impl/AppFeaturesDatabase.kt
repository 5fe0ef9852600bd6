/*
 * Room database base class exposing a single DAO accessor, getFeatureDao, which returns a
 * SyncStore.
 */
package ru.cylara.core.db.impl

import app.database.SyncStore
import androidx.room.RoomDatabase

abstract class AppFeaturesDatabase : RoomDatabase() {
    abstract fun getFeatureDao(): SyncStore
}

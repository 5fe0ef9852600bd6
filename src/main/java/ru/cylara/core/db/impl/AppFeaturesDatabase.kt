package ru.cylara.core.db.impl

import app.database.SyncStore
import i1.n

/**
 * Abstract: getFeatureDao has no body here, so a subclass must supply it.
 */
internal abstract class AppFeaturesDatabase : n() {
    abstract fun getFeatureDao(): SyncStore
}

package ru.cylara.core.db.impl

import android.content.Context
import androidx.room.Room
import app.db.migrations.DiffsMigrations

/**
 * Builds the change-log and features databases (SauDatabaseBuilder builds the main one); the
 * object graph (di/AppComponent: contextProvider, diffsDatabaseProvider) holds one of each.
 */
object DatabaseBuilders {
    const val DIFFS_DATABASE_NAME = "sau_diffs_database"
    const val FEATURES_DATABASE_NAME = "app_features_database"

    /** Local change log (schema 7), migrated from any earlier version. */
    @JvmStatic
    fun sauDiffsDatabase(context: Context): SauDiffsDatabase =
        builder(context, SauDiffsDatabase::class.java, DIFFS_DATABASE_NAME)
            .addMigrations(*DiffsMigrations.MIGRATIONS)
            .build()

    /** Start-screen features (schema 1). */
    @JvmStatic
    fun appFeaturesDatabase(context: Context): AppFeaturesDatabase =
        builder(context, AppFeaturesDatabase::class.java, FEATURES_DATABASE_NAME).build()

    @JvmStatic
    fun <T : androidx.room.RoomDatabase> builder(context: Context, klass: Class<T>, name: String) =
        Room.databaseBuilder(context.applicationContext, klass, name)
}

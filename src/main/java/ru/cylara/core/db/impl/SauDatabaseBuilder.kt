package ru.cylara.core.db.impl

import android.content.Context
import app.db.migrations.ProjectMigrations

/** Builds the main database (schema 10), migrated from any earlier version; see DatabaseBuilders. */
object SauDatabaseBuilder {
    const val SAU_DATABASE_NAME = "sau_database"

    @JvmStatic
    fun sauDatabase(context: Context): SauDatabase =
        DatabaseBuilders.builder(context, SauDatabase::class.java, SAU_DATABASE_NAME)
            .addMigrations(*ProjectMigrations.MIGRATIONS)
            .build()
}

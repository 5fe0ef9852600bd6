package repository

import ru.cylara.core.db.impl.SauDatabase
import ru.cylara.core.db.impl.SauDiffsDatabase

/** Clears both databases; to be called off the main thread. */
class AccountStoreImpl(
    private val database: SauDatabase,
    private val diffsDatabase: SauDiffsDatabase,
) : AccountStore {

    override fun reset() = clear()

    override fun clear() {
        database.clearAllTables()
        diffsDatabase.clearAllTables()
    }
}

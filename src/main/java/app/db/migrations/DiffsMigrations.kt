/*
 * Gathers the offline-diffs migrations into one array, ordered from version 1 up to 7.
 */
package app.db.migrations

object DiffsMigrations {

    @JvmField
    val MIGRATIONS = arrayOf(
        DiffsMigration1To2,
        DiffsMigration2To3,
        DiffsMigration3To4,
        DiffsMigration4To5,
        DiffsMigration5To6,
        DiffsMigration6To7,
    )

}

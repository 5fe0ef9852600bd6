/*
 * Collects the projects-database migrations into one array running from version 1 to 10, each step
 * one version apart.
 */
package app.db.migrations

object ProjectMigrations {

    @JvmField
    val MIGRATIONS = arrayOf(
        ProjectMigration1To2,
        ProjectMigration2To3,
        ProjectMigration3To4,
        ProjectMigration4To5,
        ProjectMigration5To6,
        ProjectMigration6To7,
        ProjectMigration7To8,
        ProjectMigration8To9,
        ProjectMigration9To10,
    )

}

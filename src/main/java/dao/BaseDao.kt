package dao

/**
 * Writes shared by the project DAOs (ProjectData, RecentProjects). The row type is left open, so
 * each subclass casts. Upsert inserts with IGNORE and updates the rows that already existed.
 */
abstract class BaseDao {
    abstract fun insertProject(o: Any): Long

    abstract fun insertProjectsIgnoring(items: ArrayList<Any>): List<Long>

    abstract fun updateProject(o: Any)

    abstract fun updateProjects(items: ArrayList<Any>)

    open fun upsertProject(o: Any) {
        if (insertProject(o) == -1L) updateProject(o)
    }

    open fun upsertProjects(items: ArrayList<Any>) {
        val ids = insertProjectsIgnoring(items)
        val existing = ArrayList<Any>()
        ids.forEachIndexed { i, id -> if (id == -1L) existing.add(items[i]) }
        if (existing.isNotEmpty()) updateProjects(existing)
    }
}

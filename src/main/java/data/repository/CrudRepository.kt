/*
 * Declares suspending list, insert and delete-by-id operations that the typed repositories
 * inherit.
 */
package data.repository

interface CrudRepository<T> {
    suspend fun getAll(): List<T>
    suspend fun insert(command: T)
    suspend fun deleteById(id: Long)
}

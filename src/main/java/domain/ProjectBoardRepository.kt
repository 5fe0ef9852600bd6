package domain

/** Saves an id to the store and tells whether the store holds it. */
interface ProjectBoardRepository {
    suspend fun save(id: String)

    suspend fun contains(id: String): Boolean
}

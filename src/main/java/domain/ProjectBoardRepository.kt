package domain

/** Two calls on a store by id: save hands it the id, contains tells whether it holds that id. */
interface ProjectBoardRepository {
    suspend fun save(id: String)

    suspend fun contains(id: String): Boolean
}

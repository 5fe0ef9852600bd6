package usecases

/**
 * Makes a template from a project (name carries the project id) and returns the template's id.
 */
interface UserRepository {
    suspend fun makeTemplate(id: Int, name: String): String
}

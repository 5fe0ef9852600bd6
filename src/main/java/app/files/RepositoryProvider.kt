/*
 * Groups five repositories. AppComponent declares the same five members with identical types.
 */
package app.files

interface RepositoryProvider {

    val configRepository: ConfigRepository
    val statusRepository: StatusRepository
    val actionRepository: ActionRepository
    val updatesRepository: UpdatesRepository
    val taskRepository: TaskRepository
}

/*
 * Gives usecases.ChangeProjectTaskUseCase the name LocalTaskStore in this package.
 */
package repository

typealias LocalTaskStore = usecases.ChangeProjectTaskUseCase

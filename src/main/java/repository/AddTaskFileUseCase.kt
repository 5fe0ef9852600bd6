/*
 * Exposes usecases.AddTaskFileUseCase under the same name in the repository package.
 */
package repository

typealias AddTaskFileUseCase = usecases.AddTaskFileUseCase

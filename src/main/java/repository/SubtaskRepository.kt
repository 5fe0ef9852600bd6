/*
 * Makes usecases.ApiRepository importable here under the name SubtaskRepository.
 */
package repository

typealias SubtaskRepository = usecases.ApiRepository

/*
 * Names usecases.ProjectListRepository here; repositories exposes it as ProjectListRepository.
 */
package repository

typealias CategoryRepository = usecases.ProjectListRepository

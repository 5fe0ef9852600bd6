/*
 * A second name here for usecases.BoardRepository, alongside BoardRepository itself.
 */
package repository

typealias UserRepository = usecases.BoardRepository

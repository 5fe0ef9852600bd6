/*
 * Lets the domain package use usecases.ViewRepository under this name.
 */
package domain

typealias ViewRepository = usecases.ViewRepository

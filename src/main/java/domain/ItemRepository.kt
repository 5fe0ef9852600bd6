/*
 * Lets the domain package use usecases.ItemRepository under this name.
 */
package domain

typealias ItemRepository = usecases.ItemRepository

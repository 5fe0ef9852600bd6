/*
 * Adds strings one at a time and returns all stored entries as an untyped list.
 */
package app.database

interface StringListStore {
    fun getAll(): ArrayList<Any>
    fun add(value: String)
}

/*
 * Interface for anything that can supply a key as a string.
 */
package app.deeplink

interface KeyProvider {
    fun getKey(): String
}

/*
 * Declares a suspending source of a Size, which display and view resolvers implement.
 */
package size

interface SizeResolver {
    suspend fun size(): Size
}

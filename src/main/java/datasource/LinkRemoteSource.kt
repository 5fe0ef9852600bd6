/*
 * Two suspending calls, fetchLink and removeLink, each taking a link id.
 */
package datasource

interface LinkRemoteSource {
    suspend fun fetchLink(linkId: String)
    suspend fun removeLink(linkId: String)
}

/*
 * Builds a cold flow that calls service.fetch with a VersionInfoQuery for appEnv. It passes that
 * flow, together with this use case, to VersionInfoFlowMapper, then narrows the result to one
 * VersionInfo per list through GetVersionInfoFlow.
 */
package usecases.impl

import app.data.ApiDependencies
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import model.VersionInfo
import query.VersionInfoQuery
import source.TimezoneSource
import usecases.SettingsRepository

internal class GetVersionInfoUseCaseImpl(
    private val service: TimezoneSource,
    val cacheService: ApiDependencies
) : SettingsRepository {
    override fun getVersionInfo(appEnv: String): Flow<VersionInfo> {
        val uhVersionInfoQuery = VersionInfoQuery(appEnv)

        // Nothing is fetched until collection, and each new collection fetches again.
        val upstreamFlow = flow {
            emit(
                service.fetch(uhVersionInfoQuery)
            )
        }

        // flowOn runs the fetch and the mapping on Dispatchers.IO, while the collector stays in
        // its own context.
        return GetVersionInfoFlow(
            VersionInfoFlowMapper(upstreamFlow, this)
        ).flowOn(Dispatchers.IO)
    }
}

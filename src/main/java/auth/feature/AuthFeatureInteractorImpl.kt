/*
 * Fetches features once from the Api, maps each to a StartItem, saves the list through ItemSource,
 * then emits it; all of this runs on the IO dispatcher.
 */
package auth.feature

import app.features.FeatureFlowSource
import app.project.model.StartItem
import network.Api
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import repository.ItemSource

class AuthFeatureInteractorImpl(
    private val authRepository: Api,
    private val featureRepository: ItemSource,
) : FeatureFlowSource {

    /**
     * The flow is cold, so each collection calls fetchFeatures again, and a throwing fetch or
     * insert ends the flow with that error.
     */
    override fun observeFeatures(): Flow<List<StartItem>> = flow { emit(authRepository.fetchFeatures()) }
        .map { list -> list.map { StartItem(id = it.id, itemOrder = it.order, title = it.title, description = it.description, imageUrl = it.imageUrl, darkImageUrl = it.darkImageUrl) } }
        .onEach { featureRepository.insertItems(it) }
        .flowOn(Dispatchers.IO)
}

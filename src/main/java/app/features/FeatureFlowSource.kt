package app.features

import app.project.model.StartItem
import kotlinx.coroutines.flow.Flow

/**
 * Интерфейс для источника flow элементов
 */
interface FeatureFlowSource {
    /**
     * Each emission is a complete list of items, not a single change.
     */
    fun observeFeatures(): Flow<List<StartItem>>
}

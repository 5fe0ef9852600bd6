package app.features

/**
 * Интерфейс для предоставления источника flow элементов
 */
interface FeaturesProvider {
    /**
     * Callers get the source itself and call observeFeatures on it to obtain the flow.
     */
    fun getFeatureFlow(): FeatureFlowSource
}

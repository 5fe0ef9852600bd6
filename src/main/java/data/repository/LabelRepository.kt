package data.repository

/** The completeness count's task source (usecases.LabelRepository) under the name the checker imports. */
typealias LabelRepository = usecases.LabelRepository

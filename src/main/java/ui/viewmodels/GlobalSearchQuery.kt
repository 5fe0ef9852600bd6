package ui.viewmodels

import app.domain.GlobalSearchUseCase

/** Searches projects and tasks for [query] and hands the results to [viewModel] until cancelled. */
internal suspend operator fun GlobalSearchUseCase.invoke(query: String, viewModel: GlobalSearchViewModel) =
    observeProjectsAndTasksByQuery(viewModel, query)

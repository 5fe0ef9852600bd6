package ui.viewmodels

suspend fun TemplatesViewModel.fetchTemplates(it: Int) {
    // If loading throws, uiState is not updated.
    val templates = repository.loadTemplates(it)
    uiState.v(TemplatesViewModel.TemplatesIntent.LoadTemplates(templates))
}

package ui.viewmodels

private suspend fun TemplatesViewModel.applyPublicTemplate(templateId: Int) {
    val projectPrototype = projectRepository.fetchTemplate(templateId)
    // trySend returns without suspending; its result is ignored here.
    eventChannel.trySend(TemplatesViewModel.TemplatesIntent.CreateProject(projectPrototype))
}

/*
 * Turns a template id into a project prototype and sends an intent to create that project.
 */
package ui.viewmodels

internal suspend fun TemplatesViewModel.applyPublicTemplate(templateId: Int) {
    val projectPrototype = projectRepository.applyTemplate(templateId)
    intentChannel.trySend(TemplatesViewModel.TemplatesIntent.CreateProject(projectPrototype))
}

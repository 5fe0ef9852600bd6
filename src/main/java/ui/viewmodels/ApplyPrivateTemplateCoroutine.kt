/*
 * Builds a template from the given name, then queues a CreateProject intent carrying it without
 * suspending.
 */
package ui.viewmodels

internal suspend fun TemplatesViewModel.applyPrivateTemplateCoroutine(templateName: String) {
    val templateDTO = templateRepository.makeTemplate(
        0, templateName
    )
    intentChannel.trySend(TemplatesViewModel.TemplatesIntent.CreateProject(templateDTO))
}

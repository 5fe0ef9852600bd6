/*
 * Loads templates by id and queues them as a LoadTemplates intent.
 */
package ui.viewmodels

suspend fun TemplatesViewModel.fetchTemplates(it: Int) {
    val templates = templatesRepository.getTemplate(it)
    intentChannel.send(TemplatesViewModel.TemplatesIntent.LoadTemplates(templates))
}

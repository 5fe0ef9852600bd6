/*
 * Adds a link attachment: it builds a link-type file record under a fresh UUID, stores it through
 * the add use case, then shares the same record remotely.
 */
package ui.viewmodels

import app.util.AppUtils
import data.model.ProjectTaskFileDTO
import ru.cylara.core.domain.model.FileExtType

class AddLinkAction(
    private val title: String,
    private val url: String,
    private val description: String,
    private val callbacks: AddLinkViewModel
) {
        suspend operator fun invoke() {
                val uuid = AppUtils.generateUuid()
                val file = ProjectTaskFileDTO(uuid, title, url, FileExtType.LINK, description, 0, true)
                callbacks.addTaskFileUseCase.invoke(file)
                callbacks.shareRemoteSource.sendShare(file)
        }
}

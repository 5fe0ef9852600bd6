/*
 * Carries a file or link attached to a task. The local URI and thumbnail URL default to null.
 */
package data.model

import ru.cylara.core.domain.model.FileExtType

data class ProjectTaskFileDTO(
    val fileId: String,
    val taskId: String,
    val name: String,
    val ext: FileExtType,
    val url: String,
    val fileSize: Int,
    val isLink: Boolean,
    val localUri: String? = null,
    val apiFullUrlThumb: String? = null,
)

package app.files

import data.model.ProjectTaskFileDTO
import java.util.Locale
import ru.cylara.core.domain.model.FileExtType

object FileMapper {
    /**
     * A missing ext becomes an empty string, and Locale.ROOT lowercasing turns "PDF" into "pdf" on
     * any device locale. A missing size becomes 0, and isLink is always false.
     */
    fun toFileModel(dto: FileDto, localUri: String?): ProjectTaskFileDTO {
        return ProjectTaskFileDTO(
            fileId = dto.id!!,
            taskId = dto.dataId!!,
            name = dto.name!!,
            ext = FileExtType.fromType((dto.ext ?: "").lowercase(Locale.ROOT)),
            url = dto.apiFullUrl!!,
            fileSize = dto.fileSize ?: 0,
            isLink = false,
            apiFullUrlThumb = dto.apiFullUrlThumb,
            localUri = localUri
        )
    }
}

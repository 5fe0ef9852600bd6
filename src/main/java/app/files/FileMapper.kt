package app.files

import data.model.ProjectTaskFileDTO
import java.util.Locale
import ru.cylara.core.domain.model.FileExtType

object FileMapper {
    /**
     * A missing ext becomes an empty string, and Locale.ROOT lowercasing turns "PDF" into "pdf" on
     * any device locale. A missing size becomes 0, and pr is always false.
     */
    fun toFileModel(dto: FileDto, localUri: String?): ProjectTaskFileDTO {
        return ProjectTaskFileDTO(
            id = dto.id,
            dataId = dto.dataId,
            name = dto.name,
            ext = FileExtType.fromType((dto.ext ?: "").lowercase(Locale.ROOT)),
            url = dto.apiFullUrl,
            fileSize = dto.fileSize ?: 0,
            pr = false,
            apiFullUrlThumb = dto.apiFullUrlThumb,
            localUrl = localUri
        )
    }
}

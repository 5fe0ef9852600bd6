package converter

import ru.cylara.core.domain.model.FileExtType

/**
 * Stores a file's type in the `ext` column as its extension text (".pdf") and reads it back;
 * an unknown extension reads as OTHER.
 */
class FileExtTypeConverter {
    fun fromFileExtType(ext: FileExtType): String = ext.type

    fun toFileExtType(value: String): FileExtType = FileExtType.fromType(value)
}

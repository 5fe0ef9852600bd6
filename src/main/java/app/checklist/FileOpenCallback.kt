package app.checklist

import ru.cylara.core.domain.model.OpeningFileExtType

/** The task editor's attachment rows report a tap on a file or link and a tap on its delete button. */
interface FileOpenCallback {
    fun onDeleteFileClick(fileId: String, fileName: String, isLink: Boolean)

    fun onFileClick(
        fileId: String,
        fileName: String,
        url: String,
        isLink: Boolean,
        openingFileExtType: OpeningFileExtType
    )
}

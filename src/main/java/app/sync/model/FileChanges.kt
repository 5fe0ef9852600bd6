package app.sync.model

import com.google.gson.annotations.SerializedName

/**
 * Attachment change set.
 *
 * @property inserted Inserted file metadata.
 * @property deleted Deleted file ids.
 */
class FileChanges(
    /** Deleted attachment ids. */
    @SerializedName("deleted")
    val deleted: List<Envelope<Unit>>,
    /** Inserted attachment metadata. */
    @SerializedName("inserted")
    val inserted: List<Envelope<FileItem>>
) {
    /**
     * Attachment payload.
     *
     * @property isLink Link flag.
     * @property dataId Data id.
     * @property documentId Document id.
     * @property fileId File id.
     * @property name File name.
     * @property url File URL.
     */
    class FileItem(
        /** Is link */
        @SerializedName("IsLink")
        val isLink: Boolean?,
        /** Document id. */
        @SerializedName("DocumentId")
        val documentId: Int?,
        /** Data id. */
        @SerializedName("DataId")
        val dataId: String?,
        /** File id. */
        @SerializedName("FileId")
        val fileId: String,
        /** File name. */
        @SerializedName("Name")
        val name: String?,
        /** File URL. */
        @SerializedName("URL")
        val url: String?,
    )
}

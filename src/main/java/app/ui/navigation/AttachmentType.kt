package app.ui.navigation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.cylara.R

/**
 * The kinds of attachment the edit-task screen offers; the name is sent back as the picked id.
 */
enum class AttachmentType(@DrawableRes val iconRes: Int, @StringRes val titleRes: Int) {
    PHOTO(R.drawable.ic_camera, R.string.attachment_photo),
    VIDEO(R.drawable.ic_video, R.string.attachment_video),
    GALLERY_FILE(R.drawable.ic_gallery, R.string.attachment_gallery_file),
    OTHER_FILE(R.drawable.ic_file, R.string.attachment_other_file),
    LINK(R.drawable.ic_link, R.string.attachment_link),
}

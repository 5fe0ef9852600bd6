/*
 * List row model for one file attached to a task, holding its file and task ids, name, byte size,
 * opening extension type, URL, an image flag and a nullable thumbnail URL.
 */
package app.ui.items

import androidx.annotation.LayoutRes
import app.views.ListItem
import ru.cylara.R
import ru.cylara.core.domain.model.OpeningFileExtType

class TaskFileItem(
    val fileId: String,
    val taskId: String,
    val name: String,
    val sizeBytes: Int,
    val openingFileExtType: OpeningFileExtType,
    val url: String,
    val isImage: Boolean,
    val thumbnailUrl: String?,
) : ListItem {

    @LayoutRes
    val layoutId = R.layout.item_task_file

    override val layoutRes get() = layoutId
}

package delegates

import android.widget.ImageView
import android.widget.TextView
import app.checklist.FileOpenCallback
import app.checklist.TaskItemPredicate
import app.ui.items.AddTaskFileItem
import app.ui.items.TaskFileItem
import app.views.ListItem
import coil.load
import coil.transform.RoundedCornersTransformation
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import ru.cylara.R
import ru.cylara.core.domain.model.OpeningFileExtType

/**
 * A task attachment row (item_task_file): the file's icon or image preview and its name. A tap
 * opens the file or link, the delete button asks to remove it. TaskFileItem.sizeBytes holds the
 * icon resource and isImage whether the row is a link (the view model fills them so).
 */
fun taskFileAdapterDelegate(callback: FileOpenCallback): AdapterDelegate<List<ListItem>> =
    adapterDelegate<TaskFileItem, ListItem>(
        R.layout.item_task_file,
        on = { item, items, position -> TaskItemPredicate(item, items, position) }
    ) {
        val icon = findViewById<ImageView>(R.id.icon)
        val title = findViewById<TextView>(R.id.title)
        itemView.setOnClickListener {
            callback.onFileClick(item.fileId, item.name, item.url, item.isImage, item.openingFileExtType)
        }
        findViewById<ImageView>(R.id.delete).setOnClickListener {
            callback.onDeleteFileClick(item.fileId, item.name, item.isImage)
        }
        bind {
            title.text = item.name
            if (item.openingFileExtType == OpeningFileExtType.IMAGE) {
                // The preview falls back to the file itself; the type icon stands in while loading.
                icon.load(item.thumbnailUrl ?: item.url) {
                    placeholder(item.sizeBytes)
                    error(item.sizeBytes)
                    transformations(RoundedCornersTransformation(4F, 4F, 4F, 4F))
                }
            } else icon.setImageResource(item.sizeBytes)
        }
    }

/** The row after the attachments (item_add_task_file); a tap runs [onClick]. */
fun addTaskFileAdapterDelegate(onClick: () -> Unit): AdapterDelegate<List<ListItem>> =
    adapterDelegate<AddTaskFileItem, ListItem>(R.layout.item_add_task_file) {
        itemView.setOnClickListener { onClick() }
    }

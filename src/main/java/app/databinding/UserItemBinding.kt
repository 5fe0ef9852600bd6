package app.databinding

/** A file row of a task (layout item_task_file: icon and title), under the name FileThumbnailBinder uses. */
typealias UserItemBinding = ru.cylara.databinding.ItemTaskFileBinding

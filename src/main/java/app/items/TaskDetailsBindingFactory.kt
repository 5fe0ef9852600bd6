/*
 * Inflates item_task_details against the parent without attaching it, then wraps the view in a
 * TaskItemBinding2.
 */
package app.items

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.bindings.TaskItemBinding2
import ru.cylara.R

val TaskDetailsBindingFactory: (LayoutInflater, ViewGroup) -> TaskItemBinding2 = { inflater, parent ->
    TaskItemBinding2.bind(inflater.inflate(R.layout.item_task_details, parent, false))
}

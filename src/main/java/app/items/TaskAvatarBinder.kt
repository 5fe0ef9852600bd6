/*
 * Fills a task row's avatar and wires the assignee area to a TaskClickListener built with 2, which
 * reports to the action listener.
 */
package app.items

import android.widget.ImageView
import app.ui.bindings.TaskItemBinding2
import app.ui.items.TaskDetailsItem
import coil.Coil
import coil.request.ImageRequest
import ru.cylara.R

object TaskAvatarBinder {
	@JvmStatic
	fun bind(view: ImageView, callback: TaskActionListener, task: TaskDetailsItem, binding: TaskItemBinding2) {
		// ставим аватар, если его нет - заглушку
		if (task.task.teamId != null) {
			view.loadImage(task.ownerId)
		} else {
			Coil.imageLoader(view.context).enqueue(
				ImageRequest.Builder(view.context)
					.data(R.drawable.img_user_not_added_placeholder)
					.target(view)
					.build()
			)
		}


		binding.assigneeContainer.setOnClickListener(TaskClickListener(callback, 2, task))
	}
}

/*
 * Fills a tracker task's assignee avatar and wires the assignee area so that clicks reach the task
 * event listener through a TaskClickListener built with 3.
 */
package app.items

import android.widget.ImageView
import app.ui.bindings.TaskTrackerItemBinding
import app.ui.items.TaskTrackerDetailsItem
import app.livedata.loadImage
import coil.Coil
import coil.request.ImageRequest
import ru.cylara.R

object MemberAvatarBinder {
	@JvmStatic
	fun bind(view: ImageView, callback: TaskEventListener, task: TaskTrackerDetailsItem ,
		binding: TaskTrackerItemBinding) {
		// ставим аватар исполнителя, если нет - заглушку
		if (task.assigneeId != null) {
			view.loadImage(task.assigneeUrl)
		} else {
			// With no assignee id, Coil loads the bundled placeholder drawable into the view
			// instead of a URL.
			Coil.imageLoader(view.context).enqueue(
				ImageRequest.Builder(view.context)
					.data(R.drawable.img_user_not_added_placeholder)
					.target(view)
					.build()
			)
		}


		binding.assigneeContainer.setOnClickListener(TaskClickListener(callback, 3, task))
	}
}

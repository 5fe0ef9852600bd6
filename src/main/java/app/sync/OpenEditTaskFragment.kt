package app.sync

import android.os.Bundle
import c1.t_2
import ru.cylara.R

data class OpenEditTaskFragment(
    val taskId: String,
    val from: String?
) : t_2 {
	override fun b() = R.id.open_editTaskFragment

	override fun a() = Bundle().apply {
		putString("taskId", taskId)
		// from may be null and is still stored under its key.
		putString("from", from)
	}
}

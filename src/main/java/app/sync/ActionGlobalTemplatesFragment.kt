package app.sync

import android.os.Bundle
import c1.t_2
import ru.cylara.R

data class ActionGlobalTemplatesFragment(
    val isPrivate: Boolean = false
) : t_2 {
	override fun b() = R.id.action_global_templatesFragment

	override fun a() = Bundle().apply {
		// isPrivate defaults to false, so the no-argument form always sends false.
		putBoolean("isPrivate", isPrivate)
	}
}

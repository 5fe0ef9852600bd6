package app.sync

import android.os.Bundle
import c1.t_2
import ru.cylara.R

data class ActionGlobalNoDeadlineTasksFragment(
    val projectId: String,
    val fromSource: String
) : t_2 {
    override fun b() = R.id.action_global_noDeadlineTasksFragment

    /**
     * Each value is stored under a key spelled like its property name.
     */
    override fun a() = Bundle().apply {
        putString("projectId", projectId)
        putString("fromSource", fromSource)
    }
}

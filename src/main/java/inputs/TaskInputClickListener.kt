package inputs

import android.view.View
import databinding.FragmentProjectBinding
import ru.cylara.ui.fragments.ProjectFragment

/** A tap on the task field opens the new-task input; [id] is the caller's listener number. */
class TaskInputClickListener(
    private val fragment: ProjectFragment,
    @Suppress("UNUSED_PARAMETER") id: Int,
    private val binding: FragmentProjectBinding,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.openNewTaskInput(binding)
    }
}

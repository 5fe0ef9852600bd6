package buttons

import android.view.View
import databinding.FragmentProjectBinding
import ru.cylara.ui.fragments.ProjectFragment

/** The add button opens the new-task input; [id] is the caller's listener number. */
class AddButtonClickListener(
    private val fragment: ProjectFragment,
    @Suppress("UNUSED_PARAMETER") id: Int,
    private val binding: FragmentProjectBinding,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.openNewTaskInput(binding)
    }
}

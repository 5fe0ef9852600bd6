package app.ui.navigation

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import ru.cylara.databinding.FragmentProjectTaskBinding
import ru.cylara.ui.fragments.EditTaskFragment

/**
 * Touch on the task's name field: the screen's fields (name, description, checklist rows) may take
 * the focus again, as a tap on a checklist row allows. The touch itself is not consumed.
 */
class EditTaskChecklistTouchListener(
    private val binding: FragmentProjectTaskBinding,
    private val fragment: EditTaskFragment,
) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP && fragment.view != null) {
            binding.linearLayout.descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
        }
        return false
    }
}

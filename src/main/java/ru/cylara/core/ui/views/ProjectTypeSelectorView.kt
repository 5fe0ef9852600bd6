/*
 * A horizontal row of five project type views, with at most one of them shown as selected.
 * setSelection maps a view name to one child, resetStates returns every child to normal, and init
 * gives each child a click listener. A SelectionCallback can be stored either through setCallback
 * or through the public field directly.
 */
package ru.cylara.core.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import by.kirich1409.viewbindingdelegate.viewBinding
import tasks.TaskType
import ru.cylara.R
import ru.cylara.core.ui.databinding.ViewProjectTypeSelectorBinding
import app.tasks.ui.ProjectTypeCalendarClickListener
import app.tasks.ui.ProjectTypeLabelClickListener

class ProjectTypeSelectorView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs, 0, 0) {
    val binding: ViewProjectTypeSelectorBinding by viewBinding(ViewProjectTypeSelectorBinding::bind)
    /**
     * Public to Java as a plain field; setCallback writes the same field.
     */
    @JvmField var selectionCallback: SelectionCallback? = null

    fun resetStates() {
        binding.toDoList.state = ProjectTypeView.State.NORMAL
        binding.tracker.state = ProjectTypeView.State.NORMAL
        binding.table.state = ProjectTypeView.State.NORMAL
        binding.board.state = ProjectTypeView.State.NORMAL
        binding.calendar.state = ProjectTypeView.State.NORMAL
    }

    fun setCallback(callback: SelectionCallback) {
        this.selectionCallback = callback
    }

    /**
     * The match is exact and case-sensitive. An unknown name such as "board" or "" falls through
     * without calling resetStates, so the previous selection stays.
     */
    fun setSelection(defaultViewName: String) {
        when (defaultViewName) {
            "ToDoList" -> {
                resetStates()
                binding.toDoList.state = ProjectTypeView.State.SELECTED
            }
            "Tracker" -> {
                resetStates()
                binding.tracker.state = ProjectTypeView.State.SELECTED
            }
            "Table" -> {
                resetStates()
                binding.table.state = ProjectTypeView.State.SELECTED
            }
            "Board" -> {
                resetStates()
                binding.board.state = ProjectTypeView.State.SELECTED
            }
            "Calendar" -> {
                resetStates()
                binding.calendar.state = ProjectTypeView.State.SELECTED
            }
        }
    }

    init {
        inflate(context, R.layout.view_project_type_selector, this)
        orientation = HORIZONTAL
        // Each listener gets this selector and an index. No two children share the same pair of
        // listener class and index: to-do list (label, 0), tracker (calendar, 0), table (label,
        // 2), board (label, 1) and calendar (calendar, 1).
        binding.toDoList.setOnClickListener(ProjectTypeLabelClickListener(this, 0))
        binding.tracker.setOnClickListener(
            ProjectTypeCalendarClickListener(
                this,
                0,
            ),
        )
        binding.table.setOnClickListener(ProjectTypeLabelClickListener(this, 2))
        binding.board.setOnClickListener(ProjectTypeLabelClickListener(this, 1))
        binding.calendar.setOnClickListener(ProjectTypeCalendarClickListener(this, 1))
    }

    /**
     * Receives the chosen task type together with a view id.
     */
    interface SelectionCallback {
        fun onTypeSelected(taskType: TaskType, viewId: Int)
    }
}

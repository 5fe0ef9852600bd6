package app.items

import com.google.android.material.button.MaterialButton
import app.ui.bindings.SwitchableBinding
import app.ui.items.ShowNoDeadlineTasksItem

// Names the "tasks without a deadline" button row uses.

/** The row's button (the binding's content view). */
internal val SwitchableBinding.button: MaterialButton
    get() = contentView as MaterialButton

/** How many tasks have no deadline (the number the row was made with). */
internal val ShowNoDeadlineTasksItem.count: Int
    get() = index

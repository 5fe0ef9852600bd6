/*
 * Stateless two-step helper: it looks up the fragment's activity, then passes it the description
 * field.
 */
package app.ui.navigation

import android.widget.EditText
import app.ui.bindings.TaskDetailBinding
import app.ui2.hideKeyboard
import ru.cylara.ui.fragments.EditTaskFragment

/**
 * Вызывает hideKeyboard активности фрагмента для поля описания задачи
 */
internal fun showDescriptionKeyboardCoroutine(fragment: EditTaskFragment, binding: TaskDetailBinding) {

    // requireActivity throws IllegalStateException when the fragment is not attached to an
    // activity.
    val requireActivity = fragment.requireActivity()

    requireActivity.hideKeyboard(binding.descriptionLayout.descriptionText as EditText)
}

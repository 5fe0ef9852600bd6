/*
 * Refreshes a switchable button from the bound no-deadline-tasks item: it shows a pluralized task
 * count and attaches a click handler that wraps the given listener.
 */
package app.items

import android.content.Context
import app.ui.bindings.SwitchableBinding
import app.click.DialogClickListener
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import app.ui.items.ShowNoDeadlineTasksItem
import ru.cylara.R

class DeadlineButtonUpdater(
    private val binding: SwitchableBinding,
    private val context: Context,
    private val tasks: AdapterDelegateViewHolder<ShowNoDeadlineTasksItem>,
    private val listener: ClickListener
) : (List<Any>) -> Unit {

    /**
     * The passed items are ignored and the count is read from the holder's current item; it both
     * picks the plural form and fills the placeholder, so a count of 3 yields the form for 3
     * containing "3".
     */
    override fun invoke(items: List<Any>) {
        binding.button.text = context.resources.getQuantityString(
            R.plurals.tasks_without_deadline,
            tasks.item.count,
            tasks.item.count
        )

        binding.button.setOnClickListener(DialogClickListener(16, listener))
    }
}

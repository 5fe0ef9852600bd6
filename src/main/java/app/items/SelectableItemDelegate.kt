package app.items

import app.checklist.SelectObserver
import app.ui.items.SelectableItem
import app.views.ListItem
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.cylara.databinding.ItemProjectSelectableBinding

/**
 * A project, status or repeat-rule row of the selection list (item_project_selectable): the name,
 * checked when it is the current one; a tap reports the row's id and kind.
 */
fun SelectableItemDelegate(callback: SelectObserver) =
    adapterDelegateViewBinding<SelectableItem, ListItem, ItemProjectSelectableBinding>(
        { inflater, parent -> ItemProjectSelectableBinding.inflate(inflater, parent, false) }
    ) {
        binding.root.setOnClickListener { item.project?.let { callback.onItemSelected(item.id, it) } }
        bind {
            binding.name.text = item.name
            binding.name.isChecked = item.isSelected
        }
    }

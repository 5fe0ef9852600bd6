package adapters

import app.items.StringSelectionListener
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import models.ProjectColumnItem
import ru.cylara.databinding.ItemStatusBinding

/**
 * The column rows (item_status) of the quick-add column choice: the column's name, the chosen one
 * marked; a tap reports the column's id.
 */
fun statusAdapterDelegate(listener: StringSelectionListener): AdapterDelegate<List<ProjectColumnItem>> =
    adapterDelegateViewBinding<ProjectColumnItem, ProjectColumnItem, ItemStatusBinding>(
        { inflater, parent -> ItemStatusBinding.inflate(inflater, parent, false) }
    ) {
        binding.root.setOnClickListener { listener.onSelect(item.projectColumnId) }
        bind {
            binding.statusLabel.text = item.name
            binding.statusRadioBtn.isChecked = item.collapsed
        }
    }

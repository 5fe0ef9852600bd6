package ru.cylara.ui.adapters.items

import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.listeners.FocusChangeListener
import app.ui.items.AddTaskToChecklistItem
import app.ui.items.ChecklistItem
import app.views.ListItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import ru.cylara.R
import ru.cylara.ui.fragments.EditTaskFragment.EditTaskCallback

/**
 * The task editor's checklist: a row per item (item_checklist) and the add row last
 * (item_add_task_to_checklist). A row's name is saved through [callback] on the keyboard's Done
 * action; the draft row (expanded, still unnamed) reports its focus to [focusListener]. Rows of a
 * task that may no longer be edited report [EditTaskCallback.onError] instead.
 */
class CheckListAdapter(
    val callback: EditTaskCallback,
    private val onAddClick: () -> Unit,
    private val focusListener: FocusChangeListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val delegatesManager = AdapterDelegatesManager<List<ListItem>>()
        .addDelegate(R.layout.item_checklist, adapterDelegate<ChecklistItem, ListItem>(R.layout.item_checklist) {
            val checkBox = findViewById<CheckBox>(R.id.checkbox)
            val name = findViewById<EditText>(R.id.checklistItemName)
            val delete = findViewById<ImageView>(R.id.delete)
            bind {
                val dto = item.checklist ?: return@bind
                checkBox.setOnCheckedChangeListener(null)
                checkBox.isChecked = dto.isDone
                checkBox.isEnabled = item.editable
                name.setText(dto.name)
                name.isFocusableInTouchMode = item.editable
                if (item.expanded) name.requestFocus()
                checkBox.setOnCheckedChangeListener { _, checked -> callback.onCheckBoxClick(dto, checked) }
                delete.setOnClickListener { if (item.editable) callback.onDeleteClick(dto) else callback.onError() }
                itemView.setOnClickListener { if (item.editable) callback.onCheckListItemClick(name) else callback.onError() }
                name.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) callback.requestFocus(name)
                    if (item.expanded) focusListener.onFocusChanged(hasFocus)
                }
                name.setOnEditorActionListener { _, actionId, _ ->
                    if (actionId != EditorInfo.IME_ACTION_DONE) return@setOnEditorActionListener false
                    // An unnamed draft is saved whole; a named item is renamed.
                    if (dto.name.isEmpty()) callback.onNameEditClick(dto.copy(name = name.text.toString()), name)
                    else callback.onDescriptionEditClick(dto, name.text.toString(), name)
                    true
                }
            }
        })
        .addDelegate(
            R.layout.item_add_task_to_checklist,
            adapterDelegate<AddTaskToChecklistItem, ListItem>(R.layout.item_add_task_to_checklist) {
                itemView.setOnClickListener { onAddClick() }
                bind { itemView.isEnabled = item.expanded }
            }
        )

    val differ = AsyncListDiffer(this, DiffCallback)

    var items: List<ListItem>
        get() = differ.currentList
        set(value) = differ.submitList(value)

    fun submitList(list: List<ListItem>) {
        items = list
    }

    /** Rebinds every row, e.g. after the deadline (and so whether rows are editable) changed. */
    fun refresh() = notifyDataSetChanged()

    override fun getItemCount() = differ.currentList.size

    override fun getItemViewType(position: Int) = delegatesManager.getItemViewType(items, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        delegatesManager.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        delegatesManager.onBindViewHolder(items, position, holder)

    /** A checklist row is known by its checklistId and the add row by its type; the add row is rebound each time. */
    private object DiffCallback : DiffUtil.ItemCallback<ListItem>() {
        override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem) =
            oldItem is AddTaskToChecklistItem && newItem is AddTaskToChecklistItem ||
            oldItem is ChecklistItem && newItem is ChecklistItem &&
                oldItem.checklist?.checklistId == newItem.checklist?.checklistId

        override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem) =
            oldItem is ChecklistItem && newItem is ChecklistItem && oldItem.checklist == newItem.checklist &&
                oldItem.expanded == newItem.expanded && oldItem.editable == newItem.editable
    }
}

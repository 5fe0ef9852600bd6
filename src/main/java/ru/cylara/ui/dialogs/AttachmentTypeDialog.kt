/*
 * Lists every AttachmentType as a row with an icon and a title. When a row is tapped, the type's
 * name goes back to the edit-task screen as a fragment result, and the sheet navigates up. The
 * list layout is inflated into the base sheet's container. The RecyclerView gets a delegation
 * adapter with a text-with-image delegate and a divider delegate, and the rows are filled once in
 * onViewCreated.
 */
package ru.cylara.ui.dialogs

import adapters.dividerDelegate
import adapters.textWithImageDelegate
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.bottomsheet.BaseBottomSheetDialog
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import app.ui2.fragmentViewById
import app.ui.items.DividerItem
import app.ui.items.TextWithImageItem
import ru.cylara.R
import app.ui.navigation.AttachmentType

class AttachmentTypeDialog : BaseBottomSheetDialog() {
	private val list by fragmentViewById<RecyclerView>(R.id.list, this)
	/**
	 * The edit-task screen reads this result by these exact keys. The id is the AttachmentType name.
	 */
	private val onItemClick: (String) -> Unit = { itemId ->
		setFragmentResult(
			"dialog_request_from_edit_task_key",
			bundleOf(
				"key_type" to "ATTACHMENT",
				"key_id" to itemId
			)
		)
		findNavController().navigateUp()
	}
	/**
	 * The adapter is lazy, so its delegates and the click lambda are built on first use in
	 * onViewCreated. Each layout id also serves as that delegate's view type.
	 */
	private val adapter by lazy {
		ListDelegationAdapter(
			AdapterDelegatesManager<List<Any>>().apply {
				addDelegate(R.layout.item_text_with_image,
					textWithImageDelegate(onItemClick))
				addDelegate(R.layout.item_divider, dividerDelegate())
			}
		)
	}
	override val title: String by lazy { getString(R.string.attachment_header) }
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// This must come before list is read, because the RecyclerView lives in this inflated
		// layout.
		LayoutInflater.from(requireContext())
			.inflate(R.layout.view_bottom_sheet_list, container, true)
		list.adapter = adapter
		val items = ArrayList<Any>()
		// Items follow AttachmentType declaration order, so reordering the enum moves the dividers.
		AttachmentType.values().forEachIndexed { index, it ->
			items.add(TextWithImageItem(
				iconResId = it.iconRes,
				type = it.name,
				text = getString(it.titleRes)
			))
			// Dividers follow the third and fourth entries
			if (index == 2 || index == 3) items.add(DividerItem())
		}
		// The whole list is replaced and fully redrawn. For example, with five types the rows are
		// T0, T1, T2, divider, T3, divider, T4.
		adapter.items = items
		adapter.notifyDataSetChanged()
	}
	
}

/*
 * Configures a status row holder: it binds the row views, sends root clicks to a
 * ColumnOrderClickListener that holds the reorder listener, and registers CountRadioBinder as the
 * bind callback.
 */
package app.items

import ui.binding.StatusBinding
import app.ui.items.ProjectStatusItem
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder

class ColumnOrderDelegate(private val onReorder: ItemSelectionListener) :
	Function1<AdapterDelegateViewHolder<ProjectStatusItem>, Unit> by ({
		val binding = StatusBinding.bindStatus(it.itemView)
		binding.root.setOnClickListener(ColumnOrderClickListener(onReorder, it))
		it.bind(CountRadioBinder(
			binding, it
		             ))
	})

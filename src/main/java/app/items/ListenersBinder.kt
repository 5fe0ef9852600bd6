/*
 * Holder setup for the zero-data row: it casts the holder's binding to ZeroDataBinding and passes
 * the listeners action to its root view.
 */
package app.items

import app.ui.bindings.ZeroDataBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class ListenersBinder(private val listeners: () -> Unit) :
	Function1<AdapterDelegateViewBindingViewHolder<*, *>, Unit> by ({ adapterDelegateViewBinding ->
		val binding = adapterDelegateViewBinding.binding as ZeroDataBinding

		binding.root.setListeners(listeners)
	})

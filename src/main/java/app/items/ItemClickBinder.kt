/*
 * Holder setup for the global search row: the image and the text both call the same onClick
 * action, and the text does so through a ZeroDataClickListener built with 3.
 */
package app.items

import android.view.View
import app.views.ZeroDataClickListener
import app.ui.bindings.GlobalSearchBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class ItemClickBinder(private val onClick: () -> Unit) : Function1<AdapterDelegateViewBindingViewHolder<*, *>, Unit> by({ adapterDelegateViewBinding ->
    val binding = adapterDelegateViewBinding.binding as GlobalSearchBinding

    binding.searchImage.setOnClickListener(View.OnClickListener { onClick() })
    binding.searchText.setOnClickListener(ZeroDataClickListener(onClick, 3))
})

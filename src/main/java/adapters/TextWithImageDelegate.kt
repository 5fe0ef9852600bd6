package adapters

import app.ui.items.TextWithImageItem
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.cylara.databinding.ItemTextWithImageBinding

/**
 * A row with an icon and a text (item_text_with_image); a tap reports the item's type.
 */
fun textWithImageDelegate(onItemClick: (String) -> Unit) =
    adapterDelegateViewBinding<TextWithImageItem, Any, ItemTextWithImageBinding>(
        { inflater, parent -> ItemTextWithImageBinding.inflate(inflater, parent, false) }
    ) {
        binding.root.setOnClickListener { onItemClick(item.type) }
        bind {
            binding.image.setImageResource(item.iconResId)
            binding.text.text = item.text
        }
    }

package adapters

import app.ui.items.DividerItem
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import ru.cylara.R

/**
 * A plain divider line between groups of rows (item_divider).
 */
fun dividerDelegate() = adapterDelegate<DividerItem, Any>(R.layout.item_divider) {}

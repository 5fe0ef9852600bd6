package items

import app.items.ColumnOrderDelegate
import app.items.ItemSelectionListener
import app.ui.items.ProjectStatusItem
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import ru.cylara.R

/**
 * The column-order rows (item_status): a tap reports the row's position to the listener.
 */
fun ProjectStatusDelegate(onReorder: ItemSelectionListener) =
    adapterDelegate<ProjectStatusItem, ProjectStatusItem>(R.layout.item_status, block = ColumnOrderDelegate(onReorder))

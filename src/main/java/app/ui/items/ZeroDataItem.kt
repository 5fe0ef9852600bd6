/*
 * An empty-state item implementing LayoutItem, always pointing at the zero-data view layout.
 */
package app.ui.items

import ru.cylara.R

class ZeroDataItem : LayoutItem {
    override val layoutRes: Int
        get() = R.layout.view_zero_data
}

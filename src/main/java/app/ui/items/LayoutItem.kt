/*
 * A contract for items that name their layout, with the getter annotated as a layout resource id.
 */
package app.ui.items

import androidx.annotation.LayoutRes

interface LayoutItem {
    @get:LayoutRes
    val layoutRes: Int
}

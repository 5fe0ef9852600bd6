/*
 * Orders StartItem values by itemOrder through ComparisonUtils.compare; used for the placeholder
 * list.
 */
package app.db.flow

import app.compare.ComparisonUtils
import app.project.model.StartItem

class FeatureOrderComparator : Comparator<StartItem> {
    override fun compare(a: StartItem, b: StartItem): Int =
        ComparisonUtils.compare(a.itemOrder, b.itemOrder)
}

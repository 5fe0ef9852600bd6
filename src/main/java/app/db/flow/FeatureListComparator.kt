/*
 * Orders StartItem values by itemOrder, delegating the comparison to ComparisonUtils.compare.
 */
package app.db.flow

import app.compare.ComparisonUtils
import app.project.model.StartItem

class FeatureListComparator : Comparator<StartItem> {
    override fun compare(a: StartItem, b: StartItem): Int =
        ComparisonUtils.compare(a.itemOrder, b.itemOrder)
}

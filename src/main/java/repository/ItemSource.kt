/*
 * Pairs a FeaturesFlowMapper accessor with a non-suspending bulk insert of StartItem records.
 */
package repository

import app.db.flow.FeaturesFlowMapper
import app.project.model.StartItem

interface ItemSource {

    fun getDao(): FeaturesFlowMapper

    fun insertItems(items: List<StartItem>)
}

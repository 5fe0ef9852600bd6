package repository

import app.db.flow.FeaturesFlowMapper
import app.project.model.ProjectData

interface ItemSource {

    fun getDao(): FeaturesFlowMapper

    fun insertItems(items: List<ProjectData>)
}

package ui.mappers

import app.ui.items.ProjectStatusItem
import app.ui.items.toColumnItem
import data.model.ProjectColumnDTO

/** A column (status) as a row of the status choice; isSelected marks the chosen one. */
fun ProjectColumnDTO.toStatusItem(isSelected: Boolean): ProjectStatusItem = toColumnItem(isSelected)

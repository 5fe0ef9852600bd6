package app.ui.items

import data.model.ProjectColumnDTO

/**
 * A column as a row of the order sheet: its sort index is the number shown, checked marks the
 * current place.
 */
fun ProjectColumnDTO.toColumnItem(checked: Boolean) =
    ProjectStatusItem(projectColumnId, projectId, name, sortIndex, checked)

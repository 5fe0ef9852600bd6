/*
 * Orders project columns by sortIndex, delegating the comparison to ComparisonUtils.
 */
package ui.viewmodels

import comparison.ComparisonUtils
import data.model.ProjectColumnDTO

class TaskComparator : Comparator<ProjectColumnDTO> {

    override fun compare(p1: ProjectColumnDTO, p2: ProjectColumnDTO): Int {
        return ComparisonUtils.compare(p1.sortIndex, p2.sortIndex)
    }
}

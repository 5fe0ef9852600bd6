/*
 * Orders project columns by ascending sortIndex, whatever the class name suggests.
 */
package ui.viewmodels

import java.util.Comparator
import data.model.ProjectColumnDTO

internal class DateComparator : Comparator<ProjectColumnDTO> {
    override fun compare(o1: ProjectColumnDTO, o2: ProjectColumnDTO): Int {
        return compareValues(o1.sortIndex, o2.sortIndex)
    }

}

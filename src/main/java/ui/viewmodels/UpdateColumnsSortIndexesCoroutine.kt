package ui.viewmodels

import app.util2.CommonUtils
import data.model.ProjectColumnDTO
import sync.commands.ProjectColumnCommand

/**
 * Both positions must be valid indexes into columns. Otherwise removeAt or add throws.
 */
internal suspend fun ProjectBoardViewModel.updateColumnsSortIndexes(fromPosition: Int, toPosition: Int) {
    // This sortIndex is replaced by the renumbering below.
    val columnForMove = columns[fromPosition].copy(
        sortIndex = toPosition + 1
    )

    // Shadows the property. For example, moving index 0 in A,B,C to index 2 gives B,C,A, numbered
    // 1,2,3.
    val columns = ArrayList(columns).apply {
        removeAt(fromPosition)
        add(toPosition, columnForMove)
    }

    val updatedColumns = ArrayList<ProjectColumnDTO>()

    columns.forEachIndexed { index, columnDTO ->
        updatedColumns.add(
            columnDTO.copy(
                sortIndex = index + 1
            )
        )
    }

    val changes = ArrayList<ProjectColumnCommand>()
    // Both lists are sorted by name so each old column pairs with its new copy by index. This
    // holds only while names are distinct.
    val oldColumns = this.columns.sortedWith(FirstSortIndexComparator())
    val newColumns = updatedColumns.sortedWith(SecondSortIndexComparator())

    this.columns.forEachIndexed { index, _ ->
        changes.add(CommonUtils.toUpdateEvent(oldColumns[index], newColumns[index]))
    }

    createProjectColumnsUseCase.saveNewSortIndexes(changes, updatedColumns)
}

// Orders columns by name.
private class FirstSortIndexComparator : Comparator<ProjectColumnDTO> {
    override fun compare(columnDTO: ProjectColumnDTO, columnDTO1: ProjectColumnDTO): Int {
        return compareValues(columnDTO.name, columnDTO1.name)
    }
}

// Orders columns by name.
private class SecondSortIndexComparator : Comparator<ProjectColumnDTO> {
    override fun compare(columnDTO: ProjectColumnDTO, columnDTO1: ProjectColumnDTO): Int {
        return compareValues(columnDTO.name, columnDTO1.name)
    }
}

package ui.viewmodels

/**
 * Loads the columns of one project for the order sheet; position is the current sort index.
 */
class ColumnsLoadCoroutine(
    private val viewModel: ChangeColumnOrderViewModel,
    private val columnId: String,
    private val projectId: String,
    private val position: Int
) {
    suspend operator fun invoke() = viewModel.loadColumns(columnId, projectId, position)
}

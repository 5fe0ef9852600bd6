/*
 * Holds a context, project, date, board and dashboard data sources and a task-fetching use case,
 * and exposes a list of ListItem values through LiveData.
 */
package ui.viewmodels

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.ui2.BaseViewModel
import app.views.ListItem
import usecases.BoardRepository
import usecases.DashboardRepository
import usecases.DateRepository
import usecases.GetProjectTaskUseCase
import usecases.ProjectDataSource

class ProjectColumnsViewModel(
	val context: Context,
	val projectRepository: ProjectDataSource,
	val dateRepository: DateRepository,
	val boardRepository: BoardRepository,
	val dashboardRepository: DashboardRepository,
	val getProjectTaskUseCase: GetProjectTaskUseCase
) : BaseViewModel() {

	private val _columnsState = MutableLiveData<List<ListItem>>()
	/**
	 * This is the same mutable instance as the private field, so outside callers can also set its
	 * value.
	 */
	val columnsState: MutableLiveData<List<ListItem>> = _columnsState

}

/*
 * Runs a global search for one query and turns the combined project and task results into a list
 * of UI items, which it sends to the view model's actions as ResultsLoaded. Each time either
 * search flow emits, the latest pair is taken, the raw tasks are copied into projectList on the
 * main thread, and the item list is then built on Dispatchers.Default. The list has a projects
 * section and a tasks section, each under its own header, or a single empty-result item when both
 * are empty. A list equal to the previous one is dropped, and the call suspends for as long as it
 * keeps collecting.
 */
package ui.viewmodels

import app.ui.items.EmptyCategorySearchResultItem
import app.ui.items.EmptySearchResultItem
import app.ui.items.SearchCategoryHeaderItem
import app.ui.items.TasksHeaderItem
import app.ui.navigation.toTaskDetailsItem
import app.views.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext

internal suspend fun observeProjectsAndTasksByQuery(viewModel: GlobalSearchViewModel, query: String) {
        viewModel.run {
            // combine emits only after both flows have emitted once, then re-emits the latest pair
            // whenever either one changes.
            globalSearchUseCase.projectsFlow(query)
                .combine(
                    globalSearchUseCase.tasksFlow(query)
                ) { projects, tasks ->
                    projects to tasks
                }
                .onEach { (_, tasks) ->
                    withContext(Dispatchers.Main.immediate) {
                        // This runs in onEach before map, so projectList already holds the latest
                        // tasks when the matching item list is built; Main.immediate skips a
                        // second dispatch when the caller is already on the main thread.
                        projectList.clear()
                        projectList.addAll(tasks)
                    }
                }
                .map { (projects, tasks) ->
                    buildList<ListItem> {
                        // When both lists are empty, one EmptySearchResultItem replaces both
                        // sections, and the labelled return leaves buildList before any header is
                        // added.
                        if (projects.isEmpty() && tasks.isEmpty()) {
                            add(element = EmptySearchResultItem())
                            return@buildList
                        }
                        add(element = SearchCategoryHeaderItem(category = projectsHeader))
                        if (projects.isEmpty()) {
                            // The empty text is read from emptyProjectsText.value each time a list
                            // is built, so it always uses the current value.
                            add(element = EmptyCategorySearchResultItem(emptyCategorySearchResultText = emptyProjectsText.value))
                        } else {
                            // With three projects, indices 0 and 1 get the default dividerPadding
                            // and index 2, which is lastIndex, gets 0f.
                            projects.forEachIndexed { index, project ->
                                if (index < projects.lastIndex) {
                                    add(element = TasksHeaderItem(projectId = project.projectId, projectName = project.name))
                                } else {
                                    // The last project header is drawn without a divider
                                    add(element = TasksHeaderItem(projectId = project.projectId, projectName = project.name, dividerPadding = 0f))
                                }
                            }
                        }
                        add(element = SearchCategoryHeaderItem(category = tasksHeader))
                        if (tasks.isEmpty()) {
                            add(element = EmptyCategorySearchResultItem(emptyCategorySearchResultText = emptyTasksText.value))
                        } else {
                            // Tasks are mapped to details items and grouped by projectId, and
                            // groupBy keeps the order in which each projectId first appears, so
                            // the project groups follow the order of the task flow.
                            addAll(
                                elements = tasks
                                    .map { dto ->
                                        dto.toTaskDetailsItem(null)
                                    }.groupBy { task ->
                                        task.task.projectId
                                    }
                                    .flatMap { entry ->
                                        buildList<ListItem> {
                                            // The group header takes its name from the first raw
                                            // task with that projectId; if that name is null, the
                                            // group gets no header and its tasks run straight on
                                            // from the previous group.
                                            tasks.firstOrNull { dto -> dto.projectId == entry.key }?.projectName?.let { name ->
                                                add(element = TasksHeaderItem(projectId = entry.key, projectName = name))
                                            }
                                            // Open tasks first, then the ones with a fact date
                                            addAll(
                                                elements = entry.value
                                                    .filter { task -> task.factDate == null }
                                                    .sortedWith(comparator = QuantityComparator())
                                            )
                                            // For a group with tasks A (no fact date), B (fact
                                            // date) and C (no fact date), A and C come first in
                                            // QuantityComparator order, followed by B.
                                            addAll(
                                                elements = entry.value.filter { task -> task.factDate != null }.sortedWith(comparator = TaskPositionComparator())
                                            )
                                        }
                                    }
                            )
                        }
                    }
                }
                .distinctUntilChanged()
                .flowOn(
                    Dispatchers.Default
                ).collect { addItems: List<ListItem> -> actions.trySend(element = GlobalSearchViewModel.Action.ResultsLoaded(searchResult = addItems)) }
        }
    }

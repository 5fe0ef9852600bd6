package app.di

import app.project.model.ProjectFullInfoTaskDto
import app.ui.items.TaskDetailsItem
import data.model.TaskFilterDTO
import app.views.ListItem

/**
 *
 * ### Сервис фильтрации задач
 *
 *   - Предоставляет методы для фильтрации списка задач по различным критериям
 *     такими как ответственный за задачу, дата завершения и дедлайн
 *   - Основан на предоставленных в конфигурации [TaskFilterDTO] критериях фильтрации
 *   - Обрабатывает как [ProjectFullInfoTaskDto]
 *     так и [TaskDetailsItem] структуры данных
 *
 * */
interface TaskFilter {
    /**
     *
     * ### Фильтрует элементы в "сыром" списке
     *
     *
     * @param config [TaskFilterDTO] конфигурация фильтрации
     * @param id [Int] экземпляр-идентификатор пользователя
     * @return [List] отфильтрованный список
     *
     * */
    fun filterTasks(
        config: TaskFilterDTO,
        list: List<ProjectFullInfoTaskDto>,
        id: Int
    ): List<ProjectFullInfoTaskDto>

    /**
     *
     * ### Фильтрует элементы в обработанном списке
     *
     *
     * @param config [TaskFilterDTO] конфигурация фильтрации
     * @param id [Int] экземпляр-идентификатор пользователя
     * @return [List] отфильтрованный список
     *
     * */
    fun filterTaskList(
        config: TaskFilterDTO,
        list: ArrayList<TaskDetailsItem?>,
        id: Int
    ): List<TaskDetailsItem?>

    /** Filters task rows (other rows of the list are left out). */
    operator fun invoke(config: TaskFilterDTO, list: List<ListItem>, id: Int): List<ListItem> =
        filterTaskList(config, ArrayList(list.filterIsInstance<TaskDetailsItem>()), id).filterNotNull()

}

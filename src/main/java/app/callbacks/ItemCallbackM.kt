package app.callbacks

import diffs.TaskDataDiff

/**
 * Интерфейс, описывающий контракт для диспетчеризации изменений списка задач проекта [TaskDataDiff]
 */
interface ItemCallbackM {

    /** ### Возвращает актуальный список задач проекта */
    fun getItems(): ArrayList<TaskDataDiff>

    /**
     * ### Обрабатывает задержку [delay]
     */
    fun onDelay(delay: Long)

    /**
     * ### Передаёт изменение [TaskDataDiff]
     */
    fun dispatch(diff: TaskDataDiff)
}

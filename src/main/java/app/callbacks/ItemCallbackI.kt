package app.callbacks

import diffs.ProjectDataDiff

/**
 * Интерфейс, описывающий контракт для диспетчеризации изменений списка проектов в команде [ProjectDataDiff]
 */
interface ItemCallbackI {

    /** ### Возвращает актуальный список проектов в команде */
    fun getItems(): ArrayList<ProjectDataDiff>

    /**
     * ### Обрабатывает задержку [delay]
     */
    fun onDelay(delay: Long)

    /**
     * ### Передаёт изменение [ProjectDataDiff]
     */
    fun dispatch(diff: ProjectDataDiff)
}

package app.callbacks

import diffs.ProjectStatusDiff

/**
 * Интерфейс, описывающий контракт для диспетчеризации изменений списка статусов проекта [ProjectStatusDiff]
 */
interface ItemCallbackG {

    /** ### Возвращает актуальный список статусов проекта */
    fun getItems(): ArrayList<ProjectStatusDiff>

    /**
     * ### Обрабатывает задержку [delay]
     */
    fun onDelay(delay: Long)

    /**
     * ### Передаёт изменение [ProjectStatusDiff]
     */
    fun dispatch(diff: ProjectStatusDiff)
}

package app.callbacks

import diffs.ChecklistDataDiff

/**
 * Интерфейс, описывающий контракт для диспетчеризации изменений списка чек-листов задачи [ChecklistDataDiff]
 */
interface ItemCallbackA {

    /** ### Возвращает актуальный список чек-листов */
    fun getItems(): ArrayList<ChecklistDataDiff>

    /**
     * ### Обрабатывает задержку [delay]
     */
    fun onDelay(delay: Long)

    /**
     * ### Передаёт изменение [ChecklistDataDiff]
     */
    fun dispatch(diff: ChecklistDataDiff)
}

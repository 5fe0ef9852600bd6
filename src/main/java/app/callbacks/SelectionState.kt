package app.callbacks

import diffs.SyncOrderRecord

/**
 * Интерфейс, описывающий контракт для управления состоянием выбора элементов
 *
 * Обеспечивает единое API для изменения состояния выбора, доступа к статусу и управления коллекцией элементов.
 */
interface SelectionState {

    /**
     * ### Возвращает текущее состояние выбора элемента
     */
    fun isEnabled(): Boolean?

    /**
     * ### Устанавливает текущее состояние выбора элемента
     */
    fun setEnabled(enabled: Boolean)

    /**
     * ### Сбрасывает состояние
     */
    fun reset()

    /**
     * ### Возвращает список элементов
     */
    fun getItems(): ArrayList<String>

    /**
     * ### Применяет состояние выбора к указанной записи
     */
    fun apply(record: SyncOrderRecord)
}

package app.callbacks

import diffs.UserDataDiff

/**
 * Интерфейс, описывающий контракт для диспетчеризации изменений списка вариантов выбора ответственного за задачу [UserDataDiff]
 */
interface ItemCallbackO {

    /** ### Возвращает актуальный список вариантов выбора ответственного за задачу */
    fun getItems(): ArrayList<UserDataDiff>

    /**
     * ### Обрабатывает задержку [delay]
     */
    fun onDelay(delay: Long)

    /**
     * ### Передаёт изменение [UserDataDiff]
     */
    fun dispatch(diff: UserDataDiff)
}

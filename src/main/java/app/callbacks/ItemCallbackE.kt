package app.callbacks

import diffs.NotificationDataDiff

/**
 * Интерфейс, описывающий контракт для диспетчеризации изменений списка уведомлений участника проекта [NotificationDataDiff]
 */
interface ItemCallbackE {

    /** ### Возвращает актуальный список уведомлений участника проекта */
    fun getItems(): ArrayList<NotificationDataDiff>

    /**
     * ### Обрабатывает задержку [delay]
     */
    fun onDelay(delay: Long)

    /**
     * ### Передаёт изменение [NotificationDataDiff]
     */
    fun dispatch(diff: NotificationDataDiff)
}

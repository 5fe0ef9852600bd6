package app.callbacks

import diffs.FileDataDiff

/**
 * Интерфейс, описывающий контракт для диспетчеризации изменений списка файлов проекта [FileDataDiff]
 */
interface ItemCallbackC {

    /** ### Возвращает актуальный список файлов проекта */
    fun getItems(): ArrayList<FileDataDiff>

    /**
     * ### Обрабатывает задержку [delay]
     */
    fun onDelay(delay: Long)

    /**
     * ### Передаёт изменение [FileDataDiff]
     */
    fun dispatch(diff: FileDataDiff)
}

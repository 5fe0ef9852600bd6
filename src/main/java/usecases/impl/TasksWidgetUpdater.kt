/*
 * Collects the IDs of every placed TasksWidgetProvider widget and sends them, with the standard
 * widget-update action, in one broadcast aimed at that provider class.
 */
package usecases.impl

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import ru.cylara.ui.widget.TasksWidgetProvider
import usecases.NotificationRepository

/**
 * Обновляет все экземпляры виджета задач.
 *
 * Отправляет широковещательное событие системной платформе,
 * чтобы виджет перезапросил актуальные данные и UI.
 */
class TasksWidgetUpdater(
    private val context: Context,
    private val appWidgetManager: AppWidgetManager,
) : NotificationRepository {

    override fun updateWidgets() {
        // Naming the provider class makes the broadcast explicit, so only that receiver gets it.
        val intent = Intent(context, TasksWidgetProvider::class.java)
        intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        val componentName = ComponentName(
            context.applicationContext,
            TasksWidgetProvider::class.java,
        )
        // If no widgets are placed, the array is empty and the broadcast is still sent.
        val ids = appWidgetManager.getAppWidgetIds(componentName)
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
        context.sendBroadcast(intent)
    }
}

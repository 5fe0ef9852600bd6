/*
 * Supplies the list factory for the today-tasks list in the task widget, built on the application
 * context.
 */
package ru.cylara.ui.widget

import android.content.Intent
import android.widget.RemoteViewsService
import widget.TodayTaskRemoteAdapter

class TodayTaskWidgetService : RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        return TodayTaskRemoteAdapter(applicationContext)
    }
}

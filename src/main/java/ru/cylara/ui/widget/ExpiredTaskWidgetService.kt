/*
 * Supplies the list factory for the expired-tasks list in the task widget, built on the
 * application context.
 */
package ru.cylara.ui.widget

import android.content.Intent
import android.widget.RemoteViewsService
import widget.ExpiredTaskRemoteAdapter

class ExpiredTaskWidgetService : RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        return ExpiredTaskRemoteAdapter(applicationContext)
    }

}

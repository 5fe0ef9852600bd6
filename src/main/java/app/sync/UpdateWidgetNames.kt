package app.sync

import ru.cylara.SauApp
import usecases.NotificationRepository

/** The widget use case under the name UpdateWidgetListener reads (SauApp's widget repository). */
internal val SauApp.updateWidgetUseCase: NotificationRepository get() = userCacheRepository

/** Refreshes the home-screen widgets, as UpdateWidgetListener calls it. */
internal fun NotificationRepository.update() = updateWidgets()

/*
 * Invoking the listener runs the app's widget update use case and returns its result.
 */
package app.sync

import ru.cylara.SauApp

class UpdateWidgetListener(private val app: SauApp) {

    operator fun invoke() = app.updateWidgetUseCase.update()
}

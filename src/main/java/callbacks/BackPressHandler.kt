package callbacks

/** The back callback that keeps the user on a screen (app.ui.back). */
typealias BackPressHandler = app.ui.back.BackPressHandler

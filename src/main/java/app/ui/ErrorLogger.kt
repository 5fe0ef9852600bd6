package app.ui

/** The app's error logger under the name app.ui.navigation.ErrorLoggerFunction imports. */
typealias ErrorLogger = logging.ErrorLogger

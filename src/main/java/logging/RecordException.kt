package logging

/** Records a handled failure in the app's error log. */
fun recordException(message: String) = ErrorLogger.log(message)

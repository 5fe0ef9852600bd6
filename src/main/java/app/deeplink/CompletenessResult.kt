package app.deeplink

/**
 * completed is true only for the all-today and hundred-task results.
 */
class CompletenessResult(
    val message: String,
    val completed: Boolean
)

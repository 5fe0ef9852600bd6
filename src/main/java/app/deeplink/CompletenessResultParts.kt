package app.deeplink

/** The message of a completeness result, for destructuring. */
operator fun CompletenessResult.component1(): String = message

/** Whether the day (or project) is completed, for destructuring. */
operator fun CompletenessResult.component2(): Boolean = completed

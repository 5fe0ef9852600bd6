/*
 * Pairs a message with a completed flag, destructurable as (message, completed).
 */
package app.deeplink

class CompletenessResult(
    val message: String,
    val completed: Boolean
)
{
    operator fun component1() = message

    operator fun component2() = completed
}

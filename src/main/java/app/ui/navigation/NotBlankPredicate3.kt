/*
 * Predicate that accepts text containing at least one non-whitespace character.
 */
package app.ui.navigation

import kotlin.jvm.functions.Function1

internal object NotBlankPredicate3 : Function1<CharSequence, Boolean> {
    override fun invoke(it: CharSequence) = !it.isBlank()
}

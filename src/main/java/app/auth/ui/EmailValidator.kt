/*
 * Checks that a whole CharSequence matches Android's standard email address pattern.
 */
package app.auth.ui

import android.util.Patterns

object EmailValidator : (CharSequence) -> Boolean by { Patterns.EMAIL_ADDRESS.matcher(it).matches() }

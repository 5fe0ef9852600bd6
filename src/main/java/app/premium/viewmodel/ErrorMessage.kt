/*
 * A ScreenEffect carrying a single error message string.
 */
package app.premium.viewmodel

import app.ui2.ScreenEffect

class ErrorMessage(val message: String) : ScreenEffect

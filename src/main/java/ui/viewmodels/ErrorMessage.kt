/*
 * A screen effect that carries a single message string.
 */
package ui.viewmodels

import app.ui2.ScreenEffect

class ErrorMessage(val message: String) : ScreenEffect

/*
 * ScreenEffect with one message string, compared by identity because it is not a data class.
 */
package ui.viewmodels

import app.ui2.ScreenEffect

class UserMessage(val message: String) : ScreenEffect

/*
 * A ScreenEffect carrying a single message string, shaped like ErrorMessage.
 */
package app.premium.viewmodel

import app.ui2.ScreenEffect

class InfoMessage(val message: String) : ScreenEffect

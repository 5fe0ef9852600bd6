/*
 * Declares one shared object implementing ScreenEffect with no own members.
 */
package ui.viewmodels

import app.ui2.ScreenEffect

object SharedInstanceHolder : ScreenEffect

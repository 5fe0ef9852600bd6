/*
 * Declares one stateless ScreenEffect singleton that adds no members of its own.
 */
package ui.viewmodels

import app.ui2.ScreenEffect

object DefaultDrawerListener : ScreenEffect

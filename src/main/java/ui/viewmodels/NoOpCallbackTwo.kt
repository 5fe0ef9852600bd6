/*
 * A second stateless ScreenEffect singleton with no data of its own.
 */
package ui.viewmodels

import app.ui2.ScreenEffect

object NoOpCallbackTwo : ScreenEffect

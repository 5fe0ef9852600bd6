/*
 * A stateless ScreenEffect singleton that carries no data.
 */
package ui.viewmodels

import app.ui2.ScreenEffect

object NoOpCallbackOne : ScreenEffect

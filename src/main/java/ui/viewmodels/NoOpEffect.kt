/*
 * A singleton screen effect that carries no data and is shared by every use.
 */
package ui.viewmodels

import app.ui2.ScreenEffect

object NoOpEffect : ScreenEffect

/*
 * A single stateless object that can be sent as a screen effect.
 */
package ui.viewmodels

import app.ui2.ScreenEffect

object InstanceHolder2 : ScreenEffect

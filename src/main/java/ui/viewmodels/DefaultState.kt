/*
 * Single shared ScreenEffect instance that carries no data.
 */
package ui.viewmodels

import app.ui2.ScreenEffect

object DefaultState : ScreenEffect

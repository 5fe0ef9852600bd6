/*
 * Provides one shared ScreenEffect object that carries no data.
 */
package ui.viewmodels

import app.ui2.ScreenEffect

internal object SharedInstanceHolder2 : ScreenEffect

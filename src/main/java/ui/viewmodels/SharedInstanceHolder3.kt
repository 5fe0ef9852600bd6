package ui.viewmodels

import app.ui2.ScreenEffect

/**
 * Search stopped: the screen takes the focus off the search field.
 */
internal object SharedInstanceHolder3 : ScreenEffect

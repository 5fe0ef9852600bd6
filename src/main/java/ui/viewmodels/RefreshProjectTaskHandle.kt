package ui.viewmodels

import app.ui2.ScreenEffect

/** A task's done mark was saved: the list shows the change. */
object RefreshProjectTaskHandle : ScreenEffect

package ui.viewmodels

/** An event a screen shows once (an error, a refused or too large file). */
interface UiEvent : app.ui2.ScreenEffect

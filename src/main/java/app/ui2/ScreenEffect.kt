package app.ui2

/**
 * A one-off effect a view model sends to its screen (a message, a dialog, a navigation step).
 */
interface ScreenEffect

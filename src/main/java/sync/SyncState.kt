package sync

/** The dashboard's name for the app's sync state, sent through the sync-state channel. */
typealias SyncState = app.preferences.Preferences

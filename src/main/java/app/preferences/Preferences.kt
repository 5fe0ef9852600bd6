package app.preferences

/**
 * State of the sync, sent through the app's sync-state channel: the sync engine sends Started,
 * Completed or Failed, the initial sync SyncEvent, a local edit UpdateStarted and UpdateFinished.
 */
sealed class Preferences {
    object Idle : Preferences()

    object Started : Preferences()

    class Completed : Preferences()

    class Failed : Preferences()

    class SyncEvent : Preferences()

    object UpdateStarted : Preferences()

    object UpdateFinished : Preferences()
}

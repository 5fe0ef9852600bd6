package sync

/** A change-log command as SyncOpsSerializer names it: the user command (as data.repository.SyncRepository stores it). */
typealias SyncCommand = sync.commands.UserCommand

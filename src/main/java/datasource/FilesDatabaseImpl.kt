package datasource

/** The task-file change log's saver under the name the sync component's bindings give it. */
typealias FilesDatabaseImpl = ReminderRemoteSource

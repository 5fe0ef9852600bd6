package notifications

/** The mark-notification-read use case under the package MarkNotificationReadBroadcastReceiver imports. */
typealias ProjectBoardRepository = app.database2.ProjectBoardRepository

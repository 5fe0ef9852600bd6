package repository

/** The mark-notification-read use case (ChangeNotificationUseCase) under the package PushService imports. */
typealias ProjectBoardRepository = app.database2.ProjectBoardRepository

package data.model

/** A notification as the profile dataset gives it. */
typealias NotificationModel = app.sync2.NotificationResponseBody

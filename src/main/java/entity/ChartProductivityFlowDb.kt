package entity

import app.project.model.NotificationDto

/** A row of the notification store, as ProductivityChartAdapter names it. */
typealias ChartProductivityFlowDb = NotificationDto

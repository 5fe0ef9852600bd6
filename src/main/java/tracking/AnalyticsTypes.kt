package tracking

/** The screens' names for the app's event log, analytics.Analytics. */
typealias AnalyticsService = analytics.Analytics

typealias Analytics = analytics.Analytics

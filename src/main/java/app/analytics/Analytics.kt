package app.analytics

/** The event log under the name some screens import. */
typealias Analytics = analytics.Analytics

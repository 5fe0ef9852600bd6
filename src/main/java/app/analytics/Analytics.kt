package app.analytics

/** The app's event log under the name the sidebar and the about screen import. */
typealias Analytics = analytics.Analytics

package ru.cylara.utils

/** A completeness message to show over a task list, and whether it marks the work completed. */
typealias ShownInfo = app.deeplink.CompletenessResult

package comparison

/** The app's null-safe ordering of two values (app.util.ComparisonUtils), where TaskComparator imports it. */
typealias ComparisonUtils = app.util.ComparisonUtils

/*
 * Records a "Full Sync" analytics event through MainActivity's analytics instance.
 */
package ru.cylara.ui

internal suspend fun MainActivity.fullSync(refresh: Boolean) {
    analytics.logEvent("Full Sync", null)
}

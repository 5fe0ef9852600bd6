/*
 * Names app.deeplink.DBUpdateManager as updater.TaskUpdater; both are one type.
 */
package updater

typealias TaskUpdater = app.deeplink.DBUpdateManager

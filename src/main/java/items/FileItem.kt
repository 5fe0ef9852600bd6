/*
 * Gives app.ui.items.TaskFileItem the name FileItem inside package items.
 */
package items

typealias FileItem = app.ui.items.TaskFileItem

/*
 * Lets package items call app.ui.items.ChecklistItem by the name SubtaskItem.
 */
package items

typealias SubtaskItem = app.ui.items.ChecklistItem

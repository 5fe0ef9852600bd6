/*
 * Placeholder row that both widget adapters insert when the repository returns no tasks.
 */
package widget

object EmptyItem : WidgetItem

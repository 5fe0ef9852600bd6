/*
 * Singleton row that both widgets render as an open-the-app prompt.
 */
package widget

object NotAuthorizedItem : WidgetItem

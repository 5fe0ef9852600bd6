package widget

/**
 * A row of the home-screen tasks widget: a project header, a task, the empty or the logged-out row.
 */
interface WidgetItem

/*
 * Section row that holds a project name, shown with the header layout.
 */
package widget

class ProjectHeader(
    val projectName: String
) : WidgetItem

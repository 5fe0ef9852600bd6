/*
 * List row model for a template, holding its id, name, description, nullable status and project
 * id.
 */
package app.ui.items

import app.views.ListItem
import ru.cylara.R

class TemplateItem(
    val templateId: Int,
    val name: String,
    val description: String,
    val status: String?,
    val projectId: String,
) : ListItem {
    override val layoutRes get() = R.layout.item_template
}

/*
 * Turns each project name into a TextItem of kind PROJECT, keeping order, for use as a LiveData
 * map function.
 */
package usecases.impl

import app.views.ItemKind
import app.views.ListItem
import app.views.TextItem

object ProjectItemsMapper : Function1<List<String>, List<ListItem>> {
    override fun invoke(p1: List<String>): List<ListItem> = p1.map { name ->
        TextItem(name, ItemKind.PROJECT)
    }
}

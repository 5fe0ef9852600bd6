package app.views

/**
 * Текстовый элемент для списка в виде строки
 */

class TextItem(
    val text: String,
    val payload: TextPayload?
) : ListItem {

    override val layoutRes = android.R.layout.simple_list_item_1
}

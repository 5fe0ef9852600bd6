package app.views

/**
 * Текстовый элемент для списка в виде строки
 */

class TextItem(
    val text: String,
    val payload: TextPayload?
) : ListItem {

    /**
     * JvmField drops the generated getter, which would clash with getLayoutRes() on the JVM.
     */
    @JvmField
    val layoutRes = android.R.layout.simple_list_item_1

    override fun getLayoutRes(): Int {
        return layoutRes
    }
}

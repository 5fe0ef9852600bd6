package app.premium

import app.views.ListItem
import ru.cylara.R

/**
 * ListItem для кнопки восстановления покупки.
 */
class RestorePurchaseItem : ListItem {
    /**
     * Getter returns the same layout resource on every call.
     */
    override val layoutRes: Int
        get() = R.layout.item_restore_purchase
}

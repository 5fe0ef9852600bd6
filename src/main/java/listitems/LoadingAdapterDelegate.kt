package listitems

import app.views.IsLoadingItem
import app.views.ItemViewInflater
import app.views.LoadingItemLayout
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import ru.cylara.R

/** The loading row of a list (item_loading); it binds nothing. */
fun loadingAdapterDelegate(): AdapterDelegate<List<Any>> =
    adapterDelegate<LoadingItemLayout, Any>(R.layout.item_loading, IsLoadingItem, ItemViewInflater) {}

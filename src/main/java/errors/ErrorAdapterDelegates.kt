package errors

import app.views.DelegateBinder
import app.views.ErrorStateBinder
import app.views.InternetErrorItemLayout
import app.views.IsInternetErrorItem
import app.views.IsServerErrorItem
import app.views.ItemViewInflater
import app.views.ServerErrorItemLayout
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import ru.cylara.R

/**
 * The "no internet" row of a list; its button calls onTryAgain.
 */
fun internetErrorAdapterDelegate(onTryAgain: () -> Unit): AdapterDelegate<List<Any>> =
    adapterDelegate<InternetErrorItemLayout, Any>(R.layout.item_internet_error, IsInternetErrorItem, ItemViewInflater, DelegateBinder(onTryAgain))

/**
 * The "server error" row of a list; its button calls onTryAgain.
 */
fun serverErrorAdapterDelegate(onTryAgain: () -> Unit): AdapterDelegate<List<Any>> =
    adapterDelegate<ServerErrorItemLayout, Any>(R.layout.item_server_error, IsServerErrorItem, ItemViewInflater, ErrorStateBinder(onTryAgain))

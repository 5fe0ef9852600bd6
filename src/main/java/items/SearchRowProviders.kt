package items

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.bindings.ConstraintTextBinding
import app.ui.bindings.LinearTextBinding
import app.ui.items.EmptyCategorySearchResultItem
import app.ui.items.SearchCategoryHeaderItem
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

/** Inflaters of the search rows: the parent's context, so rows get its theme. */
object StartSearchInflaterProvider : (ViewGroup) -> LayoutInflater by ({ parent -> LayoutInflater.from(parent.context) })

object SearchCategoryHeaderInflaterProvider : (ViewGroup) -> LayoutInflater by ({ parent -> LayoutInflater.from(parent.context) })

object EmptyCategorySearchResultInflaterProvider : (ViewGroup) -> LayoutInflater by ({ parent -> LayoutInflater.from(parent.context) })

/** A category header row shows its category name. */
object SearchCategoryHeaderInitializer :
    (AdapterDelegateViewBindingViewHolder<SearchCategoryHeaderItem, ConstraintTextBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<SearchCategoryHeaderItem, ConstraintTextBinding>) {
        holder.bind { holder.binding.textView.text = holder.item.category }
    }
}

/** An empty category row shows the message its item carries. */
object EmptyCategorySearchResultInitializer :
    (AdapterDelegateViewBindingViewHolder<EmptyCategorySearchResultItem, LinearTextBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<EmptyCategorySearchResultItem, LinearTextBinding>) {
        holder.bind { holder.binding.textView.text = holder.item.emptyCategorySearchResultText }
    }
}

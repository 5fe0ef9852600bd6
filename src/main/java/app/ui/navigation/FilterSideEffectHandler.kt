/*
 * Applies one-off filter side effects to ProjectFragment's search UI, bound as the fragment's
 * handleFilterViewSideEffect. Four effect types are handled. SearchEnabledChanged toggles and
 * tints the search menu item, and FocusSearch focuses the query field. ClearSearch empties the
 * query, drops focus and hides the keyboard, while UnfocusSearch only drops focus and hides the
 * keyboard. Any other side effect is ignored.
 */
package app.ui.navigation

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AdaptedFunctionReference
import ru.cylara.R
import ru.cylara.core.ui.SideEffect
import app.ui2.hideKeyboard
import ru.cylara.ui.fragments.ProjectFragment
import ru.cylara.ui.viewmodels.ClearSearch
import ru.cylara.ui.viewmodels.FocusSearch
import ru.cylara.ui.viewmodels.SearchEnabledChanged
import ru.cylara.ui.viewmodels.UnfocusSearch

internal class FilterSideEffectHandler(
    fragment: ProjectFragment,
) : AdaptedFunctionReference(2, fragment, ProjectFragment::class.java, "handleFilterViewSideEffect", "handleFilterViewSideEffect(Lru/cylara/core/ui/SideEffect;)V", 4),
    Function2<SideEffect, Continuation<Unit>, Any?> {

    override fun invoke(
        sideEffect: SideEffect,
        continuation: Continuation<Unit>,
    ): Any? {
        val fragment = receiver as ProjectFragment
        if (sideEffect is SearchEnabledChanged) {
            // The search item must exist in the toolbar menu, since it is dereferenced without a
            // null check.
            val item = fragment.binding.projectToolbar.menu.findItem(R.id.search)
            item.isEnabled = sideEffect.enabled
            // The tint follows the enabled flag, so a disabled item also looks disabled. If the
            // item has no icon, only the enabled flag changes.
            val colorRes = if (sideEffect.enabled) R.color.toolbar_project_icon_color else R.color.toolbar_project_icon_disabled_color
            val icon = fragment.binding.projectToolbar.menu.findItem(R.id.search).icon
            if (icon != null) {
                val context = fragment.requireContext()
                DrawableCompat.setTint(
                    icon,
                    ContextCompat.getColor(
                        context,
                        colorRes,
                    ),
                )
            }
        } else if (sideEffect is FocusSearch) {
            val searchBinding = fragment.binding.searchToolbar.binding
            // Focus is requested at once. Further work on the same query field is posted to the
            // main handler 100 ms later.
            searchBinding.searchQuery.requestFocus()
            fragment.mainHandler.postDelayed(
                FragmentViewRunnable(
                    fragment,
                    15,
                    searchBinding.searchQuery,
                ),
                100L,
            )
        } else if (sideEffect is ClearSearch) {
            val searchBinding = fragment.binding.searchToolbar.binding
            (searchBinding.searchQuery as android.widget.EditText).text.clear()
            searchBinding.searchQuery.clearFocus()
            hideKeyboard(fragment.requireActivity(), searchBinding.searchQuery)
        } else if (sideEffect is UnfocusSearch) {
            val searchBinding = fragment.binding.searchToolbar.binding
            searchBinding.searchQuery.clearFocus()
            hideKeyboard(fragment.requireActivity(), searchBinding.searchQuery)
        }
        // Unit is returned directly: handling never suspends.
        return Unit
    }
}

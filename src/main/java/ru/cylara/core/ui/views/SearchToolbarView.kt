/*
 * A search toolbar that inflates its own layout and wires its query field to callbacks through
 * coroutine flows. init finds the query field and delete button, fails fast if either is missing,
 * and builds the binding that observeSearch and its two wrappers read. observeSearch starts two
 * collectors in the given lifecycle scope: one reacts to clearing the field, and the other toggles
 * the delete button and runs debounced searches. Both collectors stop when that scope is
 * cancelled.
 */
package ru.cylara.core.ui.views

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.MaterialToolbar
import flows.textChangesFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.cylara.R
import ui.binding.AppBarBinding
import textinput.observeText

class SearchToolbarView(context: Context, attrs: AttributeSet?) : MaterialToolbar(context, attrs) {

    val binding: AppBarBinding

    /** The search field and its clear button. */
    val toolbarBinding: AppBarBinding
        get() = binding

    /** The same as [observeSearch]. */
    fun observeQuery(
        lifecycleScope: LifecycleCoroutineScope,
        onClearAction: (String) -> Unit,
        onSearchAction: (String) -> Unit,
    ) = observeSearch(lifecycleScope, onClearAction, onSearchAction)

    /**
     * Each call launches two more collectors, so calling it twice on one scope delivers every
     * callback twice.
     */
    fun observeSearch(
        lifecycleScope: LifecycleCoroutineScope,
        onClearAction: (String) -> Unit,
        onSearchAction: (String) -> Unit,
    ) {
        val binding = this.binding
        val searchQuery = binding.searchQuery as EditText
        // The lambda tests for empty text; on each emission, focus moves from the field to the
        // toolbar, so the field does not stay focused after it is cleared.
        searchQuery.textChangesFlow { text -> text.isEmpty() }
            .onEach {
                binding.searchQuery.clearFocus()
                this@SearchToolbarView.requestFocus()
                onClearAction(it)
            }
            .launchIn(lifecycleScope)
        val queryInput = binding.searchQuery as EditText
        // The delete button visibility is updated before the debounce, so it appears or hides on
        // every keystroke.
        queryInput.observeText(false)
            .onEach { binding.deleteSearchQuery.isVisible = it.isNotEmpty() }
            .debounce(300L)
            .onEach { onSearchAction((binding.searchQuery as EditText).text.toString().trim()) }
            .launchIn(lifecycleScope)
    }

    /**
     * Searches as the query changes (as [observeSearch]); a cleared query hides the keyboard and
     * is searched as empty.
     */
    fun setSearchIsChanged(
        scope: LifecycleCoroutineScope,
        hideKeyboard: (View) -> Unit,
        onStartSearchJob: (String) -> Unit,
    ) = observeSearch(scope, { hideKeyboard(binding.searchQuery); onStartSearchJob(it) }, onStartSearchJob)

    init {
        background = AppCompatResources.getDrawable(context, R.color.background)
        LayoutInflater.from(context).inflate(R.layout.view_search_toolbar, this)
        val deleteSearchQuery = ViewBindings.findChildViewById<ImageView>(this, R.id.deleteSearchQuery)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.deleteSearchQuery),
            )
        val searchQuery = ViewBindings.findChildViewById<EditText>(this, R.id.searchQuery)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.searchQuery),
            )
        binding = AppBarBinding(this, deleteSearchQuery, searchQuery, 1)
        // The search button is looked up separately with findViewById, outside the checked lookups
        // above.
        binding.searchButton = findViewById(R.id.searchButton)
        val transition = LayoutTransition()
        transition.enableTransitionType(LayoutTransition.CHANGING)
        layoutTransition = transition
        // an unresolved TypedValue is converted here, so its data is 0
        this.minimumHeight = TypedValue.complexToDimensionPixelSize(
            TypedValue().data,
            resources.displayMetrics,
        )
    }
}

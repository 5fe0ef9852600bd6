package app.ui.bindings;

import androidx.viewbinding.ViewBinding;

/**
 * The binding TaskDetailBinding holds as its toolbarLayout; it declares no views of its own.
 */
public interface AddLinkBinding extends ViewBinding {
}

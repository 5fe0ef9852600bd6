package app.views

import androidx.viewbinding.ViewBindings

/** The confirmation dialogs' child-view look-ups: the view-binding library's ViewBindings. */
typealias ViewBindingUtils = ViewBindings

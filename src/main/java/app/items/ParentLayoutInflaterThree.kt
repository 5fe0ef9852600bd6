/*
 * Gets a LayoutInflater from the parent's context, so inflated rows use that context's theme.
 */
package app.items

import android.view.LayoutInflater
import android.view.ViewGroup

val ParentLayoutInflaterThree: (ViewGroup) -> LayoutInflater = { parent -> LayoutInflater.from(parent.context) }

/*
 * Row holder that holds its view and carries no binding or behaviour.
 */
package app.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)

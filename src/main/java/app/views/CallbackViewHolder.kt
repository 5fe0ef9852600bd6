package app.views

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Холдер для отображения текстовых элементов
 */

class CallbackViewHolder(
    view: View,
    val callback: (String, TextPayload?) -> Unit
) : RecyclerView.ViewHolder(view)

/*
 * Builds the template list's adapter delegates, one per item class. Template rows bind their text
 * and report taps. The two empty-state delegates only inflate a fixed layout, with no binding or
 * listeners.
 */
package delegates

import android.view.View
import android.widget.TextView
import app.ui.items.EmptyPrivateTemplatesItem
import app.ui.items.EmptyTemplatesItem
import app.ui.items.TemplateItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import ru.cylara.R

/**
 * A template row: name, description and status (hidden when the template has none). A tap passes
 * the template's id and its project's id to onClick.
 */
fun templateAdapterDelegate(onClick: (Int, String) -> Unit): AdapterDelegate<List<Any>> =
    adapterDelegate<TemplateItem, Any>(R.layout.item_template) {
        val name = findViewById<TextView>(R.id.templateName)
        val description = findViewById<TextView>(R.id.templateDescription)
        val status = findViewById<TextView>(R.id.templateStatus)
        // The listener is set once per view holder and reads item only when tapped, so it reports
        // the row bound at that moment.
        itemView.setOnClickListener { onClick(item.templateId, item.projectId) }
        bind {
            name.text = item.name
            description.text = item.description
            status.text = item.status
            // A null or empty status hides its view, so that row shows only the name and
            // description.
            status.visibility = if (item.status.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

fun emptyTemplatesAdapterDelegate(): AdapterDelegate<List<Any>> =
    adapterDelegate<EmptyTemplatesItem, Any>(R.layout.item_empty_templates) {}

fun emptyPrivateTemplatesAdapterDelegate(): AdapterDelegate<List<Any>> =
    adapterDelegate<EmptyPrivateTemplatesItem, Any>(R.layout.item_empty_private_templates) {}

/*
 * Restyles the task editor's repeat section whenever premium info changes. onChanged does the work
 * itself against the fragment's binding. getFunctionDelegate describes that work as the fragment's
 * setPremiumSettings bound to that fragment, and equals and hashCode go through the description,
 * so two observers built for the same fragment count as one observer.
 */
package app.ui.navigation

import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.util.AppUtils
import app.project.model.expiresAt
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl
import ru.cylara.R
import ru.cylara.core.domain.model.PremiumInfoDTO
import ru.cylara.ui.fragments.EditTaskFragment

class EditTaskPremiumObserver(
  private val fragment: EditTaskFragment
) : Observer<PremiumInfoDTO>, FunctionAdapter {
  override fun getFunctionDelegate(): Function<*> =
    FunctionReferenceImpl(
      1,
      fragment,
      EditTaskFragment::class.java,
      "setPremiumSettings",
      "setPremiumSettings(Lru/cylara/core/domain/model/PremiumInfoDTO;)V",
      0
    )

  override fun onChanged(value: PremiumInfoDTO) {
    val binding = fragment.binding
    val expiresAt: Long? = value.expiresAt
    // Premium is active only while its expiry lies in the future.
    if (expiresAt != null && expiresAt > AppUtils.currentMillis()) {
      // Passing four nulls clears every compound drawable on the label.
      binding.repeatEndLabel.setCompoundDrawables(null, null, null, null)
      val context = fragment.requireContext()
      val color = ContextCompat.getColor(context, R.color.text_primary)
      binding.repeatSummary.setTextColor(color)
      (binding.detailsSection.premiumLabel as TextView)
        .setCompoundDrawables(null, null, null, null)
    } else {
      val textView: TextView = binding.repeatSummary
      val context = fragment.requireContext()
      textView.setTextColor(ContextCompat.getColor(context, R.color.text_disabled))
    }
  }

  override fun equals(other: Any?): Boolean =
    if (other is Observer<*> && other is FunctionAdapter) {
      getFunctionDelegate() == other.getFunctionDelegate()
    } else {
      false
    }

  override fun hashCode(): Int = getFunctionDelegate().hashCode()
}

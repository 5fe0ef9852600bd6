/*
 * Fades the editor toolbar's sync progress bar in or out as the syncing flag changes. Equality and
 * hashing go through a reference to the fragment's updateSyncingState bound to the same fragment,
 * so observers made for one fragment compare equal.
 */
package app.ui.navigation

import android.widget.ProgressBar
import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl
import ru.cylara.ui.fragments.EditTaskFragment

class EditTaskSyncingObserver(
  private val fragment: EditTaskFragment
) : Observer<Boolean>, FunctionAdapter {
  override fun getFunctionDelegate(): Function<*> =
    FunctionReferenceImpl(
      1,
      fragment,
      EditTaskFragment::class.java,
      "updateSyncingState",
      "updateSyncingState(Z)V",
      0
    )

  override fun onChanged(value: Boolean) {
    val binding = fragment.binding
    // True fades to full opacity over 500 ms; false waits 300 ms and then fades to transparent
    // over 500 ms, so the bar is fully hidden 800 ms after syncing ends.
    if (value) {
      (binding.toolbarLayout.syncProgressBar as ProgressBar)
        .animate().setDuration(500L).alpha(1.0f).start()
    } else {
      (binding.toolbarLayout.syncProgressBar as ProgressBar)
        .animate().setDuration(500L).alpha(0.0f).setStartDelay(300L).start()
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

/*
 * Sends each back press in BlockActivity through applyBlockType with the stored action, offering
 * launchApp and finishAffinity as the two outcomes.
 */
package app.sidebar

import androidx.activity.OnBackPressedCallback
import ru.cylara.ui.BlockActivity

class BlockActivityBackHandler(@JvmField val activity: BlockActivity, @JvmField val action: Int) :
        OnBackPressedCallback(true) {


    override fun handleOnBackPressed() =
        activity.applyBlockType(action, activity::launchApp, activity::finishAffinity)
}

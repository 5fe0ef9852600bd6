package ru.cylara.sync.impl.databinding

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton

/**
 * Binding of fragment_sync, built by InitialSyncFragment itself after it has checked each view:
 * the root layout is also the root of the loading and error scenes.
 */
class FragmentSyncBinding(
    private val rootView: ConstraintLayout,
    val logoutButton: MaterialButton,
    val progressDetails: TextView,
    val sceneRoot: ConstraintLayout
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}

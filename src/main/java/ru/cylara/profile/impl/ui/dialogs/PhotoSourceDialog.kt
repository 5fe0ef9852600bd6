package ru.cylara.profile.impl.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.dialogs.PhotoSourceLayoutListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.cylara.databinding.DialogSelectPhotoSourceBinding

class PhotoSourceDialog : BottomSheetDialogFragment() {
    private lateinit var binding: DialogSelectPhotoSourceBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogSelectPhotoSourceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.viewTreeObserver.addOnGlobalLayoutListener(
            PhotoSourceLayoutListener(this),
        )
        binding.fromCamera.setOnClickListener {
            // "source" is "camera" or "gallery"; the edit profile screen reads it under that key.
            setFragmentResult(RESULT_KEY, bundleOf(KEY_SOURCE to "camera"))
            dismiss()
        }
        binding.fromGallery.setOnClickListener {
            setFragmentResult(RESULT_KEY, bundleOf(KEY_SOURCE to "gallery"))
            dismiss()
        }
    }

    /**
     * This runs on every destroy, including after a pick, so listeners must treat a bundle without
     * KEY_SOURCE as no choice.
     */
    override fun onDestroy() {
        super.onDestroy()
        // An empty result is sent when the dialog goes away
        setFragmentResult(RESULT_KEY, bundleOf())
    }

    companion object {
        const val RESULT_KEY = "photo_source_dialog_request_key"
        const val KEY_SOURCE = "source"
    }
}

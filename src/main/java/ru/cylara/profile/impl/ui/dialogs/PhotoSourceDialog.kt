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
            // Index 0 means camera and 1 means gallery; listeners read it under KEY_INDEX.
            setFragmentResult(RESULT_KEY, bundleOf(KEY_INDEX to 0))
            dismiss()
        }
        binding.fromGallery.setOnClickListener {
            setFragmentResult(RESULT_KEY, bundleOf(KEY_INDEX to 1))
            dismiss()
        }
    }

    /**
     * This runs on every destroy, including after a pick, so listeners must treat a bundle without
     * KEY_INDEX as no choice.
     */
    override fun onDestroy() {
        super.onDestroy()
        // An empty result is sent when the dialog goes away
        setFragmentResult(RESULT_KEY, bundleOf())
    }

    companion object {
        const val RESULT_KEY = "photo_source_dialog_request_key"
        const val KEY_INDEX = "index"
    }
}

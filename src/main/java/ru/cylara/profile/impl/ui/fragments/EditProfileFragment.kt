/*
 * Lets the user edit their display name and replace their profile photo. Camera shots, system
 * photo picker results and legacy gallery picks all go through launchCrop, which opens UCrop to
 * make a square crop written to cropUri. cropLauncher then streams that file to the view model for
 * upload. The view model's userInfo LiveData fills the form and is written back here after an
 * upload and on save-state. Saving calls updateUser and then signals syncChannel, and analytics
 * and navigation happen only if both succeed. Injection must run before viewModel is first read,
 * because the factory is lateinit.
 */
package ru.cylara.profile.impl.ui.fragments

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import analytics.Analytics
import app.ui2.BaseFragment

import by.kirich1409.viewbindingdelegate.viewBinding

import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity

import app.di3.UiInjector
import extensions.textChanges
import app.deeplink.createImageFile
import images.loadCircleImage

import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import logging.ErrorLogger

import ru.cylara.R
import ru.cylara.profile.impl.databinding.FragmentEditProfileBinding
import ru.cylara.profile.impl.ui.viewmodels.EditProfileViewModel
import ru.cylara.profile.impl.ui.viewmodels.EditProfileViewModel.UserPhotoState

class EditProfileFragment: BaseFragment(R.layout.fragment_edit_profile) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var analytics: Analytics

    /**
     * One Unit is sent after each updateUser call that returns; send may suspend, depending on the
     * channel's capacity.
     */
    @Inject
    lateinit var syncChannel: Channel<Unit>

    override val viewModel: EditProfileViewModel by viewModels<EditProfileViewModel> { viewModelFactory }


    /**
     * Lazy, so the temp file is created only on first camera use and the same URI is reused
     * afterwards; NONE is enough because it is only read from main-thread callbacks.
     */
    private val photoUri by lazy(LazyThreadSafetyMode.NONE) {
        FileProvider.getUriForFile(requireContext(), requireContext().packageName + ".provider", createImageFile(requireContext()))
    }

    /**
     * A separate file from photoUri, so a camera shot used as crop input is not overwritten by the
     * crop output.
     */
    private val cropUri by lazy(LazyThreadSafetyMode.NONE) {
        FileProvider.getUriForFile(requireContext(), requireContext().packageName + ".provider", createImageFile(requireContext()))
    }

    private val binding by viewBinding(FragmentEditProfileBinding::bind)


    /**
     * The picker returns null when the user backs out, and only a chosen image goes on to
     * cropping.
     */
    private val pickImageLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if (uri != null) launchCrop(uri)
    }

    private val cropLauncher = registerForActivityResult(StartActivityForResult()) {
        // The crop screen wrote the square photo to cropUri; it is uploaded at once.
        val user = viewModel.userInfo.value
        // The cropped file is ignored if the crop was cancelled or user info has not loaded yet; a
        // null stream from the resolver also skips the upload.
        if (it.resultCode == Activity.RESULT_OK && user != null) {
            requireContext().contentResolver.openInputStream(cropUri)?.let { stream ->
                viewModel.uploadPhoto(user.userId, stream)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        isDrawerLocked = true

        isSidebarHidden = true

        // Receives the choice from the dialog opened by tapping the photo; any other or missing
        // "source" value only re-applies the toolbar.
        setFragmentResultListener("photo_source_dialog_request_key") { _, bundle ->
            when (bundle.get("source")) {
                "camera" -> {
                    // Keep the current orientation while the camera app is in front
                    if (requireActivity().resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
                    } else {
                        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
                    }
                    // With EXTRA_OUTPUT the camera writes the full image to photoUri, which is why
                    // the 1001 result reads photoUri rather than the returned intent.
                    val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                    // Every app that can handle the capture intent is granted read and write
                    // access to the FileProvider URI, since the camera app runs in another
                    // process.
                    val resInfoList: List<ResolveInfo> =
                        requireContext().packageManager.queryIntentActivities(cameraIntent, PackageManager.MATCH_DEFAULT_ONLY)
                    for (resolveInfo in resInfoList) {
                        val packageName = resolveInfo.activityInfo.packageName
                        requireActivity().grantUriPermission(packageName, photoUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }
                    // Request code 1001 is matched in onActivityResult.
                    startActivityForResult(cameraIntent, 1001)
                }
                "gallery" -> {
                    // The system photo picker is used when present; otherwise ACTION_PICK returns
                    // its URI in data.data under code 1002.
                    if(ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable()){
                        pickImageLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                    }else{
                        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                        intent.type = "image/*"
                        startActivityForResult(intent, 1002)
                    }
                }
                else -> {
                    setupToolbar()
                }
            }
        }

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.edit_profile_menu, menu)
        // Assumes the save action is the first item of edit_profile_menu.
        val menuItem = menu.getItem(0)

        // Keeps save enabled only while the name is not blank, so "  " maps to false and disables
        // it; collection stops with the view lifecycle.
        binding.nameEditText
            .textChanges(true)
            .map { !it.isBlank() }
            .onEach { menuItem.isEnabled = it }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every selected item is consumed; without loaded user info nothing is saved.
        val user = viewModel.userInfo.value
            ?: return true

        // Any exception is logged and shown as the no-internet toast; the completion handler then
        // gets a non-null cause and skips navigation, as it also does on cancellation when the
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(CoroutineExceptionHandler { _, e ->
            ErrorLogger.log(e)
            showToast(R.string.error_no_internet)
        }) {
            // Only the name comes from the field as typed; every other property keeps its current
            // userInfo value.
            viewModel.updateUser(user.copy(name = binding.nameEditText.text.toString()))
            syncChannel.send(Unit)
        }.invokeOnCompletion {
            if (it != null) return@invokeOnCompletion
            analytics.logEvent("Edit Profile Success", null)
            findNavController().navigateUp()
        }
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Restores free rotation after the camera branch locked the orientation.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_USER
    }

    override fun onSaveInstanceState(outState: Bundle) {
        val user = viewModel.userInfo.value ?: return
        // Puts the typed name into userInfo so that, after recreation, the observer refills the
        // field with it instead of the stored name.
        viewModel.userInfo.value = user.copy(name = binding.nameEditText.text.toString())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)

        setStatusBarColor(R.color.colorPrimaryVariant)

        setupToolbar()

        // Each emission overwrites the name field and moves the cursor to its end.
        viewModel.userInfo.observe(viewLifecycleOwner) { user ->
            with(binding) {
                userPhoto.loadCircleImage(user.photoUrl)
                nameEditText.setText(user.name)
                nameEditText.setSelection(user.name.length)
                emailEditText.setText(user.email)
            }
        }

        viewModel.photoState.observe(viewLifecycleOwner) {
            with(binding) {
                when (it) {
                    is UserPhotoState.Empty -> {
                        progress.visibility = View.GONE
                        camera.visibility = View.VISIBLE
                        userPhoto.setImageResource(R.drawable.img_user_placeholder)
                    }
                    is UserPhotoState.Loading -> {
                        progress.visibility = View.VISIBLE
                        camera.visibility = View.GONE
                    }
                    is UserPhotoState.Loaded -> {
                        progress.visibility = View.GONE
                        camera.visibility = View.VISIBLE
                        userPhoto.loadCircleImage(it.uri)
                        // Copies the uploaded photo URL into userInfo so that a later save sends
                        // it with the name.
                        viewModel.userInfo.value?.copy(photoUrl = it.uri)?.let { viewModel.userInfo.value = it }
                    }
                }
            }
        }

        viewModel.toastMessage.observe(viewLifecycleOwner) { showToast(it) }

        binding.userPhoto.setOnClickListener {
            findNavController().navigate(R.id.openPhotoSourceDialog)
        }

        // Logged on first creation only, not when state is restored.
        if(savedInstanceState == null) analytics.logEvent("Edit Profile Screen", null)
    }

    private fun showToast(messageRes: Int) {
        // Toasts can come from coroutine callbacks after detach, where requireContext would throw.
        if (isAdded) {
            val message = requireContext().getString(messageRes)
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
    }

    private fun launchCrop(uri: Uri) {
        val output = cropUri ?: return

        // UCrop styling options, merged into the launch extras below.
        val options = Bundle().apply {
            putInt(
                UCrop.Options.EXTRA_TOOL_BAR_COLOR,
                ContextCompat.getColor(requireContext(), R.color.colorPrimary)
            )
            putInt(
                UCrop.Options.EXTRA_STATUS_BAR_COLOR,
                ContextCompat.getColor(requireContext(), R.color.colorPrimaryVariant)
            )
            putInt(
                UCrop.Options.EXTRA_UCROP_WIDGET_COLOR_TOOLBAR,
                ContextCompat.getColor(requireContext(), R.color.white)
            )
            // The circular dim layer previews the round avatar; bottom controls are hidden, so the
            // user cannot change the ratio.
            putBoolean(UCrop.Options.EXTRA_CIRCLE_DIMMED_LAYER, true)
            putBoolean(UCrop.Options.EXTRA_HIDE_BOTTOM_CONTROLS, true)
            putBoolean(UCrop.Options.EXTRA_SHOW_CROP_GRID, false)
            putBoolean(UCrop.Options.EXTRA_SHOW_CROP_FRAME, false)
        }


        // Explicit intent to UCropActivity, sent through cropLauncher; a 1:1 ratio gives a square
        // result in cropUri.
        val intent = Intent().apply {
            putExtras(Bundle().apply {
                putParcelable(UCrop.EXTRA_INPUT_URI, uri)
                putParcelable(UCrop.EXTRA_OUTPUT_URI, output)
                putFloat(UCrop.EXTRA_ASPECT_RATIO_X, 1f)
                putFloat(UCrop.EXTRA_ASPECT_RATIO_Y, 1f)
                putAll(options)
            })
            setClass(requireActivity(), UCropActivity::class.java)
        }

        cropLauncher.launch(intent)
    }

    /**
     * Replaces the navigation icon with a tinted close icon; runs on view creation and when the
     * dialog returns an unknown source.
     */
    private fun setupToolbar() {
        val toolbar = setupToolbar(getString(R.string.edit_profile))
        toolbar.navigationIcon =
            ResourcesCompat.getDrawable(resources, R.drawable.ic_close, requireActivity().theme)
                ?.apply {
                    setTintList(
                        ContextCompat.getColorStateList(
                            requireContext(),
                            R.color.toolbar_icon_color
                        )
                    )
                }
    }

    override fun initViews() {
        // If the injector is missing, the lambda logs an IllegalStateException and requireNotNull
        // then throws IllegalArgumentException.
        val component = requireNotNull(UiInjector.instance) {
            ErrorLogger.log(IllegalStateException("Call initAndget() first!"))
        }
        // Fills the @Inject fields; viewModel, analytics and syncChannel are unusable until this
        // runs.
        component.injectEditProfile(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results go on to cropping; code 1001 reuses the camera file and 1002
        // uses the picked URI.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1001 -> {
                    photoUri?.let { launchCrop(it) }
                }
                1002 -> data?.data?.let {
                    launchCrop(it)
                }
            }
        }
    }
}

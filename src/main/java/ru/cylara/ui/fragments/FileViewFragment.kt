/*
 * Shows one file passed in through navigation arguments. It switches between image, file,
 * network-error, server-error and progress scenes as FileViewModel's state flow changes. User
 * actions (open, retry, share, delete) become Intent2 dispatches to the view model. One-off
 * ScreenEffect values come back through handleSideEffect to navigate, show dialogs, load an image
 * with Coil or offer the file to other apps. The injected factory and analytics are filled in
 * initViews, so neither can be used before that call. The share menu item is captured when the
 * options menu is built, and later loading effects update it.
 */
package ru.cylara.ui.fragments

import analytics.Analytics
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui2.BaseFragment
import app.ui2.ScreenEffect
import app.ui2.setVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.imageLoader
import coil.request.ImageRequest
import com.google.android.material.button.MaterialButton
import app.di2.AppInjector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.navigation.FileViewFragmentArgs
import ru.cylara.R
import ru.cylara.databinding.FragmentFileViewBinding
import tracking.sendGA
import app.util.AppUtils
import ui.viewmodels.FileViewModel
import javax.inject.Inject

class FileViewFragment : BaseFragment(R.layout.fragment_file_view) {

    private val binding: FragmentFileViewBinding by viewBinding(FragmentFileViewBinding::bind)

    private lateinit var toolbar: Toolbar
    private lateinit var tryAgainInternetButton: MaterialButton
    private lateinit var tryAgainServerButton: MaterialButton

    /**
     * viewModels resolves lazily, so vmFactory only has to be injected before viewModel is first
     * read.
     */
    override val viewModel: FileViewModel by viewModels {
        vmFactory
    }

    @Inject lateinit var vmFactory: ViewModelProvider.Factory
    @Inject lateinit var analytics: Analytics

    private val args by navArgs<FileViewFragmentArgs>()

    override fun initViews() {
        AppInjector.instance.inject(this)
    }

    override fun handleSideEffect(effect: ScreenEffect) {
        // The cast throws ClassCastException if any other ScreenEffect type reaches this fragment.
        val value = effect as FileViewModel.Effect
        when (value) {
            is FileViewModel.Effect.Finish -> {
                findNavController().popBackStack()
            }
            is FileViewModel.Effect.Dismissed -> {
                // The file name fills the dialog's text parameter, and the confirm callback
                // dispatches RequestFile for the same fileId.
                showConfirmationDialog(
                    title = R.string.project_task_file_delete_title,
                    description = R.string.project_task_file_delete_description,
                    confirmation = R.string.cancel,
                    param = args.fileName,
                ) {
                    viewModel.actions.dispatch(FileViewModel.Intent2.RequestFile(args.fileId))
                }
            }
            is FileViewModel.Effect.SetLoading -> {
                // The flag is kept in the view model so that onViewCreated and onCreateOptionsMenu
                // read the same value when the view or menu is built again.
                viewModel.isProcessing = value.loading
                binding.fileViewScene.openFileButton.isEnabled = viewModel.isProcessing
                // shareMenuItem stays null until the options menu is inflated, so the safe call
                // skips it for effects that arrive earlier.
                shareMenuItem?.isEnabled = viewModel.isProcessing
            }
            is FileViewModel.Effect.OpenFileById -> {
                // fileNumber is passed as a drawable resource id for the preview image.
                binding.fileViewScene.filePreview.setImageResource(value.fileNumber)
            }
            is FileViewModel.Effect.OpenImageUri -> {
                val view = binding.imageViewScene.imagePreview

                val imageLoader = view.context.imageLoader
                // Coil fetches the URI asynchronously and writes the result straight into the
                // image view.
                val request = ImageRequest.Builder(view.context)
                    .data(value.uri)
                    .target(view)
                    .build()
                imageLoader.enqueue(request)
            }
            is FileViewModel.Effect.OpenUri -> {
                val context = requireContext()

                // Offer the file to other apps through the system chooser
                val url = value.uri
                val ex = android.webkit.MimeTypeMap.getFileExtensionFromUrl(url)
                var mimeType =
                    android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(ex)
                if (mimeType == null) {
                    mimeType = "*/*"
                }

                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(url))
                intent.type = mimeType

                val iChooser = Intent.createChooser(intent, null)
                // The chooser is started from the application context rather than an activity, and
                // that requires FLAG_ACTIVITY_NEW_TASK.
                iChooser.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.applicationContext.startActivity(iChooser)
            }
            is FileViewModel.Effect.ResetState -> {
                showErrorDialog(getString(R.string.error_try_again_later))
            }
        }.let {}
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setHasOptionsMenu(true)
        // This runs after onViewCreated, so the state collector is already attached. The download
        // is requested on every creation, including recreation after rotation.
        viewModel.actions.dispatch(
            FileViewModel.Intent2.OpenFile(
                args.openingFileType
            )
        )
        sendFileInfoEvent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar is looked up by id, not through the binding. It must be set before
        // onCreateOptionsMenu uses it, or the lateinit read throws.
        toolbar = requireView().findViewById(R.id.toolbar)

        tryAgainInternetButton =
            requireView().findViewById(R.id.tryAgainInternetButton)
        tryAgainServerButton = requireView().findViewById(R.id.tryAgainServerButton)

        setAppBarColor(R.color.appBarWithText)

        setupToolbar()

        binding.fileViewScene.openFileButton.apply {
            isEnabled = viewModel.isProcessing
            setOnClickListener { sendFileInfoEvent() }
        }

        tryAgainInternetButton.setOnClickListener { sendFileInfoEvent() }
        tryAgainServerButton.setOnClickListener { sendFileInfoEvent() }

        // The collector lives in the view lifecycle scope and stops when the view is destroyed.
        // Each state sets the visibility of all five scenes at once.
        viewModel.mutableState.onEach {
            binding.imageViewScene.root.setVisible(it.imageScene)
            binding.fileViewScene.root.setVisible(it.fileScene)
            binding.internetErrorScene.root.setVisible(it.errorNetworkScene)
            binding.serverErrorScene.root.setVisible(it.errorServerScene)
            binding.progressScene.root.setVisible(it.progressDialog)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Runs only on first creation, so recreating the view does not resend the screen event.
        if (savedInstanceState == null) {
            sendGA("Ext", AppUtils.stripFirstLabel(args.fileName), analytics, "File Screen")
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.file_view_menu, menu)
        toolbar.apply {
            // Keeps the menu item so SetLoading effects can enable or disable it later.
            shareMenuItem = menu.findItem(R.id.action_share)
            shareMenuItem?.isEnabled = viewModel.isProcessing
            navigationIcon =
                ResourcesCompat.getDrawable(resources, R.drawable.ic_back, requireActivity().theme)
            title = args.fileName
            setNavigationOnClickListener { findNavController().popBackStack() }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_delete -> viewModel.actions.dispatch(FileViewModel.Intent2.Dismiss)
            R.id.action_share -> shareFile()
        }

        // Returns false for every item, including the two it handles.
        return false
    }

    private fun shareFile() {
        // Only a load request is sent here; the share chooser appears when the view model later
        // emits OpenUri.
        viewModel.actions.dispatch(FileViewModel.Intent2.LoadFile(args.fileId))
        sendGA(
            "Ext",
            AppUtils.stripFirstLabel(args.fileName),
            analytics,
            "Share File"
        )
    }

    /**
     * Shared by the first open, the open button and both retry buttons, so each one resends the
     * same four arguments.
     */
    private fun sendFileInfoEvent() {
        viewModel.actions.dispatch(
            FileViewModel.Intent2.DownloadAndOpen(
                args.fileId,
                args.fileUrl,
                args.fileName,
                args.openingFileType
            )
        )
    }


    private var shareMenuItem: MenuItem? = null
}

/*
 * Drives a form for adding a board column to a project or editing an existing one, with the mode
 * taken from the navigation args. User input becomes Action commands pushed into
 * viewModel.commands, and viewModel.state is rendered back into the form by handleState. The name
 * field's debounced text enables or disables the toolbar, and the done item reads the name and
 * numeric order before sending the command. When the state reports isDone, the chosen order is
 * published as a fragment result and the screen pops itself off the back stack.
 */
package ru.cylara.ui.fragments

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.jakewharton.rxbinding4.widget.textChanges
import app.ui2.BaseFragment
import app.ui2.hideKeyboard
import app.ui2.trimEnd
import app.di2.AppInjector
import app.deeplink.collectWhenStarted
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import app.ui.clicks.ErrorLoggerFunction
import app.ui.navigation.ProjectBoardAddColumnFragmentArgs
import app.ui.navigation.ProjectBoardToolbarEnabler
import app.ui.navigation.SortIndexResultListener
import ru.cylara.R
import ru.cylara.databinding.FragmentProjectBoardAddColumnBinding
import ui.viewmodels.ProjectBoardAddColumnViewModel

class ProjectBoardAddColumnFragment : BaseFragment(R.layout.fragment_project_board_add_column) {
    
    /**
     * The delegate resolves lazily through vmFactory, which is a lateinit field, so reading
     * viewModel before injection has filled vmFactory throws UninitializedPropertyAccessException.
     */
    override val viewModel: ProjectBoardAddColumnViewModel by viewModels(
        factoryProducer = { vmFactory },
    )
    
    val binding by viewBinding(FragmentProjectBoardAddColumnBinding::bind)
    
    internal val args by navArgs<ProjectBoardAddColumnFragmentArgs>()
    
    lateinit var toolbar: Toolbar
    
    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory
    
    override fun initViews() {
        AppInjector.instance.inject(this)
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate rather than onViewCreated, so results under this key are handled
        // by SortIndexResultListener even while the view is being recreated.
        setFragmentResultListener("select_column_order_key", SortIndexResultListener(this))
        setHasOptionsMenu(true)
        isDrawerLocked = true
    }
    
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_done) {
            
            val formBinding = binding
            // The order must parse as an integer: "3" becomes 3, while an empty or non-numeric
            // field returns early and sends nothing.
            val columnOrder = formBinding.orderEditText.text.toString().toIntOrNull() ?: return false
            
            // Edit mode force-unwraps args.columnId, so a null id here throws. The command type
            // sent in this mode is CreateColumn, carrying the existing column's id.
            if (args.isEditing) {
                viewModel.commands.trySend(
                    ProjectBoardAddColumnViewModel.Action.CreateColumn(
                        projectId = args.projectId,
                        columnId = args.columnId!!,
                        columnName = formBinding.columnNameEditText.text.toString().trimEnd(),
                        columnOrder = columnOrder,
                    ),
                )
            } else {
                viewModel.commands.trySend(
                    ProjectBoardAddColumnViewModel.Action.AddColumn(
                        projectId = args.projectId,
                        columnName = formBinding.columnNameEditText.text.toString().trimEnd(),
                        columnOrder = columnOrder,
                    ),
                )
            }
            
            // The keyboard is hidden right after the command is queued, before any result comes
            // back through the state.
            requireActivity().hideKeyboard(binding.orderEditText)
        }
        
        // Every path returns false, including after a done click has been acted on.
        return false
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        val formBinding = binding
        setStatusBarColor(R.color.colorPrimaryVariant)
        
        // The divider and delete button appear only in edit mode, and the button stays hidden for
        // the last column, so that column cannot be deleted from this screen.
        formBinding.delimiterTaskRemind.isVisible = args.isEditing
        formBinding.deleteColumn.apply {
            isVisible = args.isEditing && !args.isLastColumn
            setOnClickListener {
                viewModel.commands.trySend(
                    ProjectBoardAddColumnViewModel.Action.DeleteColumn(
                        projectId = args.projectId,
                        columnId = args.columnId!!,
                    ),
                )
            }
        }
        
        if (args.isEditing) {
            formBinding.appBar.toolbar.title = requireContext().getString(R.string.edit_column)
            // Edit mode asks the view model for the existing column, and add mode loads the board.
            // The answer reaches handleState, which fills the fields.
            viewModel.commands.trySend(
                ProjectBoardAddColumnViewModel.Action.MoveColumn(
                    projectId = args.projectId,
                    columnId = args.columnId!!,
                ),
            )
        } else {
            formBinding.appBar.toolbar.title = requireContext().getString(R.string.new_column)
            viewModel.commands.trySend(
                ProjectBoardAddColumnViewModel.Action.LoadBoard(
                    projectId = args.projectId,
                ),
            )
        }
        
        // columnId is passed as is and is null in add mode. The chosen position is expected back
        // under the key registered in onCreate.
        formBinding.orderEditText.setOnClickListener {
            viewModel.commands.trySend(
                ProjectBoardAddColumnViewModel.Action.SelectPosition(
                    projectId = args.projectId,
                    columnId = args.columnId
                )
            )
        }
        
        // Waits 300 ms after the last keystroke. Clearing the name reaches ProjectBoardToolbarEnabler
        // as false.
        formBinding.columnNameEditText.textChanges()
            .debounce(300, TimeUnit.MILLISECONDS)
            .map { it.isNotBlank() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ProjectBoardToolbarEnabler(this)::invoke,
                ErrorLoggerFunction,
            )
            .addTo(disposer)
        
        formBinding.columnNameEditText.requestFocus()
        // Open the keyboard once the view has been laid out
        Handler(Looper.getMainLooper()).postDelayed({
            val inputMethodManager = formBinding.columnNameEditText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            inputMethodManager?.showSoftInput(formBinding.columnNameEditText, InputMethodManager.SHOW_IMPLICIT)
        }, 100L)
        
        toolbar = requireView().findViewById(R.id.toolbar)
        toolbar.inflateMenu(R.menu.change_password_menu)
        toolbar.setOnMenuItemClickListener(this::onOptionsItemSelected)
        // mutate() keeps the tint from altering other holders of the same drawable. apply runs on
        // a nullable receiver, hence this?.
        toolbar.navigationIcon = ResourcesCompat.getDrawable(toolbar.resources, R.drawable.ic_close, requireActivity().theme)?.mutate().apply {
            this?.setTintList(ContextCompat.getColorStateList(requireContext(), R.color.toolbar_icon_color))
        }
        toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
        
        // State is collected against viewLifecycleOwner, so rendering stops along with the view.
        viewModel.state.collectWhenStarted(viewLifecycleOwner, ::handleState)
    }
    
    private fun handleState(state: ProjectBoardAddColumnViewModel.State) {
        // A loaded column fills both name and order. Because columnsCount is applied afterwards, a
        // state carrying both ends with the count in the order field; for example, 4 columns gives
        // "4".
        state.column?.let { column ->
            val formBinding = binding
            formBinding.columnNameEditText.setText(column.name)
            formBinding.orderEditText.setText(column.sortIndex.toString())
        }
        state.columnsCount?.let { columnsCount ->
            binding.orderEditText.setText(columnsCount.toString())
        }
        
        // The result is set before popping so the previous destination can read selected_position
        // once it resumes.
        if (state.isDone) {
            setFragmentResult(
                "project_board_add_column_request_key",
                bundleOf(
                    "selected_position" to state.columnOrder,
                ),
            )
            findNavController().popBackStack()
        }
    }
}

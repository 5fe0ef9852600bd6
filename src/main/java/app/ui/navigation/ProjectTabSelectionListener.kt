/*
 * Handles selection in the project view spinner: each position from 1 to 5 navigates the
 * ProjectFragment to one task view, adjusts the blocking panel and search item, then reports the
 * chosen ProjectViewType through a SpinnerEvent and calls onBoardSelected. Position 0 does
 * nothing, and the tracker without an active trial opens a block dialog instead; both, like
 * positions past 5, return before the event is sent. Rejected picks move the spinner back to the
 * fragment's selectedViewType.
 */
package app.ui.navigation

import android.view.View
import android.widget.AdapterView
import android.widget.Button
import androidx.cardview.widget.CardView
import androidx.navigation.ActionOnlyNavDirections
import app.click.DialogClickListener
import app.livedata.FragmentResultSender
import app.ui.bindings.ProjectBinding
import ru.cylara.R
import ru.cylara.ui.fragments.ProjectFragment
import ui.viewmodels.ProjectViewModel
import tasks.ProjectViewType
import types.TaskType

class ProjectTabSelectionListener(
    private val fragment: ProjectFragment,
    private val binding: ProjectBinding
    ) : AdapterView.OnItemSelectedListener{
    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // The search item is looked up on each selection; every branch that changes view sets its
        // visibility, and only the calendar hides it.
        val search =
            fragment.binding.toolbar.getMenu().findItem(R.id.search)
        // The when yields the new ProjectViewType; a return inside any branch skips both the
        // SpinnerEvent and onBoardSelected.
        val currentSelectedView = when (position) {
            0 -> {
                return
            }

            1 -> {
                fragment.setNoDeadlineVisible(false)
                ProjectFragment.navigateToView(
                    fragment,
                    position,
                    R.id.projectTodoListFragment,
                    TaskType.TODO_LIST
                )
                // If the blocking card is showing, it is animated out, with the target position as
                // the second argument.
                if ((binding.blockingPanel.blockingCard as CardView).visibility == View.VISIBLE) {
                    fragment.animateBlockingPanel(false, 1)
                }
                search.setVisible(true)
                ProjectViewType.ToDo
            }
            5 -> { /*user in trial or has premium*/
                if (fragment.isTrialActive()) {
                    fragment.setNoDeadlineVisible(false)
                    ProjectFragment.navigateToView(
                        fragment,
                        position,
                        R.id.projectTrackerFragment,
                        TaskType.TRACKER
                    )
                    search.setVisible(true)
                    /*user has no premium*/
                } else {
                    FragmentResultSender.navigate(
                        fragment,
                        ActionOnlyNavDirections(R.id.action_projectFragment_to_blockTrackerDialog)
                    )
                    // Puts the spinner back on the previously selected view so the tracker does
                    // not stay highlighted while the dialog is shown.
                    parent?.setSelection(fragment.selectedViewType)
                    search.setVisible(true)
                    // The view stays as it was: a Tracker event here would select the tracker
                    // again through the state and open the dialog a second time.
                    return
                }
                ProjectViewType.Tracker
            }
            2 -> {
                fragment.setNoDeadlineVisible(false)
                ProjectFragment.navigateToView(
                    fragment,
                    position,
                    R.id.projectTableFragment,
                    TaskType.TABLE
                )
                if ((binding.blockingPanel.blockingCard as CardView).visibility == View.VISIBLE) {
                    fragment.animateBlockingPanel(false, 2)
                }
                search.setVisible(true)
                ProjectViewType.Table
            }
            3 -> {
                fragment.setNoDeadlineVisible(false)
                ProjectFragment.navigateToView(
                    fragment,
                    position,
                    R.id.projectBoardFragment,
                    TaskType.BOARD
                )
                if ((binding.blockingPanel.blockingCard as CardView).visibility == View.VISIBLE) {
                    fragment.animateBlockingPanel(false, 3)
                }
                search.setVisible(true)
                ProjectViewType.Board
            }
            4 -> {
                fragment.setNoDeadlineVisible(true)
                ProjectFragment.navigateToView(
                    fragment,
                    position,
                    R.id.projectCalendarFragment,
                    TaskType.CALENDAR
                )
                val performanceTitle = fragment.resources.getString(R.string.calendar_performance)
                val blockDescription = fragment
                    .resources
                    .getString(R.string.calendar_block_description)
                // True when the project has premium or has already used its trial; it only decides
                // the button label below.
                val isPremium =
                    fragment.viewModel.project?.hasPremium == true ||
                            fragment.viewModel.project?.trialUsed == true
                // Without an active trial the calendar is still opened, but the blocking panel is
                // filled in and switched on over it.
                if (!fragment.isTrialActive())
                    fragment.run {
                        // Inside fragment.run, this.binding is the fragment's own binding, not the
                        // binding passed to this listener.
                        this.binding.blockingPanel.run {
                            subtitle.setText(performanceTitle)
                            title.setText(blockDescription)
                            val premiumButton = icon as Button
                            premiumButton.setOnClickListener(
                                ProjectClickListener(
                                    fragment,
                                    2
                                )
                            )
                            secondaryButton
                                .setOnClickListener(DialogClickListener(29, this@ProjectTabSelectionListener.fragment))
                            panel.setOnClickListener(NoOpClickListener(1))
                            setBlockingState(true)
                            // Projects with premium or a used trial get the get_premium label;
                            // others are offered get_premium_trial.
                            if (isPremium) premiumButton.setText(fragment.resources.getString(R.string.get_premium))
                            else premiumButton.setText(fragment.resources.getString(R.string.get_premium_trial))
                        }
                    }
                search.setVisible(false)
                ProjectViewType.Calendar
            }
            else -> {
                // Positions past 5 show a not-available notice titled from
                // ProjectViewType.values()[position - 1], then restore the previous spinner
                // position.
                fragment.showInformationDialog(
                    ProjectViewType.values()[position - 1].title,
                    R.string.feature_no_available_yet
                )
                parent?.setSelection(fragment.selectedViewType)
                return
            }
        }
        // Sent only after navigation; trySend does not suspend, so it can be called from this
        // non-suspending callback.
        ProjectViewModel.ProjectEvent.SpinnerEvent(
            currentSelectedView
        ).also {
            fragment.viewModel.eventChannel.trySend(
                it
            )
        }
        // onBoardSelected runs last, after the view model has been sent the new view type.
        ProjectFragment.onBoardSelected(fragment)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}

/*
 * Shows a bottom sheet listing every week day, with the day from the navigation arguments marked,
 * and saves the tapped day through a view model. onCreate injects the factory and analytics, and
 * onViewCreated builds the list and wires the adapter's callback.
 */
package ru.cylara.profile.impl.ui.dialogs

import analytics.Analytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.bottomsheet.BaseBottomSheetDialog
import app.di3.UiInjector
import app.dialogs.FirstWeekDayBottomDialogArgs
import app.dialogs.WeekDay
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.ErrorLogger
import profile.viewmodels.FirstWeekDayViewModel
import ru.cylara.R
import ru.cylara.profile.impl.ui.adapters.FirstWeekDayAdapter
import app.ui.adapters.SingleSelectionItem
import views.bindView

class FirstWeekDayBottomDialog : BaseBottomSheetDialog() {
  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory
  @Inject
  lateinit var analytics: Analytics
  override val title: String by lazy { getString(R.string.first_week_day_title) }
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // If no injector exists, the lambda logs an error and requireNotNull then throws, so the
    // dialog never runs without injected fields.
    val injector = requireNotNull(UiInjector.instance) {
      ErrorLogger.log(IllegalStateException("Call initAndget() first!"))
    }
    injector.injectFirstWeekDay(this)
  }
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    val parent = container
    val inflater = LayoutInflater.from(requireContext())
    // Passing true attaches the list layout straight into the sheet's container, which is where
    // R.id.list must exist for listView.
    inflater.inflate(R.layout.view_bottom_sheet_list, parent, true)
    val selectedDay = args.day
    val days: Array<WeekDay> = WeekDay.values()
    val items = days.map {
      SingleSelectionItem(
        id = it.id, title = getString(it.labelRes),
        isSelected = it.id == selectedDay
      )
    }
    listView.adapter = FirstWeekDayAdapter(adapterCallback)
    (listView.adapter as FirstWeekDayAdapter).items = items
  }
  private val listView: RecyclerView by bindView(R.id.list, this)
  private val args: FirstWeekDayBottomDialogArgs by navArgs()
  // Saves the picked day, then reports it and closes the dialog
  private val adapterCallback: (Int) -> Unit = { day ->
    viewLifecycleOwner.lifecycleScope.launch {
      weekDayViewModel.updateFirstWeekDay(day)
      // The event is tracked and the dialog closes only after the update completes; a failed
      // or cancelled update does neither.
      analytics.logEvent("Edit First Week Day", null)
      dismiss()
    }
  }
  /**
   * The lazy view model is first created in the callback, after onCreate has injected
   * viewModelFactory.
   */
  private val weekDayViewModel: FirstWeekDayViewModel by viewModels { viewModelFactory }
}

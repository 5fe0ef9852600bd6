/*
 * Elevated banner showing an error name, its text color, a last sync time and a refresh button.
 * Each setter writes straight into the binding. setLastSyncTime chooses relative or absolute
 * wording depending on how old the timestamp is.
 */
package ru.cylara.core.ui.views

import androidx.core.content.ContextCompat
import android.annotation.SuppressLint
import android.content.Context
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.ViewOutlineProvider
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import ru.cylara.R
import ru.cylara.core.ui.databinding.ViewNotificationOfflineBinding
import util.dpToPxFloat

internal class OfflineNotificationView(context: Context, attr: AttributeSet?) : ConstraintLayout(context, attr, 0) {
    /**
     * No init step reads this binding, so outside edit mode it is first created by whichever
     * setter is called first.
     */
    private val bindingDelegate: ViewBindingProperty<OfflineNotificationView, ViewNotificationOfflineBinding> =
        if (isInEditMode) EagerViewBindingProperty(ViewNotificationOfflineBinding.bind(this)) else LazyViewBindingProperty(
            { view: OfflineNotificationView -> ViewNotificationOfflineBinding.bind(view) }
        )
    private val binding by bindingDelegate

    private val lastSyncLabel = context.getString(R.string.last_sync_time)
    /**
     * Full month name, day and 24-hour time in the default locale, for example "March 5, 14:07".
     * One instance is reused across calls.
     */
    private val dateFormat = SimpleDateFormat("MMMM d, HH:mm", Locale.getDefault())

    init {
        inflate(context, R.layout.view_notification_offline, this)
        setBackgroundResource(R.drawable.bg_notification_view)
        setPadding(
            dpToPxFloat(16).toInt(), dpToPxFloat(14).toInt(), dpToPxFloat(8).toInt(), dpToPxFloat(14).toInt()
        )

        // The BOUNDS outline makes the elevation shadow follow the view's rectangular bounds.
        outlineProvider = ViewOutlineProvider.BOUNDS
        elevation = dpToPxFloat(4)
    }

    fun setErrorName(@StringRes value: Int) {
        val errorName = context.getString(value)
        setErrorName(errorName)
    }

    fun setErrorTextColor(@ColorRes color: Int) {
        binding.errorName.setTextColor(ContextCompat.getColor(context, color))
    }

    @SuppressLint("SetTextI18n")
    fun setLastSyncTime(value: Long) {
        val lastSyncDate = Date(value)

        val currentDate = Date()
        val timeDifference = currentDate.time - lastSyncDate.time

        val oneHourMillis = TimeUnit.HOURS.toMillis(1)

        val timeLabel = if (timeDifference < oneHourMillis) {
            DateUtils.getRelativeTimeSpanString(value).toString()
        } else {
            dateFormat.format(lastSyncDate)
        }

        binding.lastSyncTime.text = "$lastSyncLabel $timeLabel"
    }

    /**
     * The callback runs on each refresh click and replaces any earlier click listener on the
     * button.
     */
    fun setRefreshCallback(callback: () -> Unit) {
        with(binding) {
            refreshButton.setOnClickListener { callback() }
        }
    }

    private fun setErrorName(value: String) {
        binding.errorName.text = value
    }
}

/*
 * Shows the premium subscription status as a tinted card with a gem icon, two lines of text and an
 * action button. The four colours are built lazily on first read, with no locking, because they
 * are only read on the main thread inside bindPremiumInfo. bindPremiumInfo first picks a colour
 * and title from the product type, then chooses an active or an inactive look from the end date.
 * It can be called again with new data at any time, because each branch resets every tint, colour
 * and text it changes. init inflates the layout and sets the card's shape, elevation, minimum
 * height and padding.
 */
package ru.cylara.core.ui.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import by.kirich1409.viewbindingdelegate.viewBinding
import org.threeten.bp.Instant
import org.threeten.bp.format.DateTimeFormatter
import ru.cylara.R
import ru.cylara.core.ui.databinding.ViewPremiumInfoBinding
import app.util.AppUtils
import viewsupport.PremiumActionClickListener
import viewsupport.GreenColorProvider
import app.tasks.ui.PremiumBackgroundColorProvider
import viewsupport.PurpleColorProvider
import app.tasks.ui.ToolbarIconColor
import app.tasks.ui.ViewFinder

class PremiumInfoView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {
    private val greenColorLazy = lazy(LazyThreadSafetyMode.NONE, GreenColorProvider(context))
    private val greenColor
        get() = greenColorLazy.value.toInt()

    private val whiteColorLazy = lazy(LazyThreadSafetyMode.NONE, ToolbarIconColor(context))
    private val whiteColor
        get() = whiteColorLazy.value.toInt()

    private val purpleColorLazy = lazy(LazyThreadSafetyMode.NONE, PurpleColorProvider(context))
    private val purpleColor
        get() = purpleColorLazy.value.toInt()

    private val backgroundColorLazy = lazy(LazyThreadSafetyMode.NONE, PremiumBackgroundColorProvider(context))
    private val backgroundColor
        get() = backgroundColorLazy.value.toInt()

    /**
     * Matched as a substring of the lower-cased product type, so "PRO_YEAR" and "ProMonthly" both
     * count as pro.
     */
    private val proKeyword = "pro"

    private val viewFinder = ViewFinder()
    /**
     * The delegate binds lazily on first access, which only happens after init has inflated the
     * layout.
     */
    private val binding: ViewPremiumInfoBinding by viewBinding(ViewPremiumInfoBinding::bind)

    fun bindPremiumInfo(
        endDate: Long?,
        premiumUrl: String,
        productType: String?,
        isLifetime: Boolean,
        stateObserver: StateObserver?,
    ) {
        // The click listener is replaced on every bind, so the button always uses the latest URL
        // and observer.
        binding.actionButton.setOnClickListener(PremiumActionClickListener(stateObserver, viewFinder, premiumUrl))
        // The title and colour exist only for a known product whose end date lies ahead; otherwise
        // both are null and the inactive branch falls back to the generic premium label.
        val (color, title) = if (productType != null && endDate != null && endDate > AppUtils.currentMillis()) {
            val isPro = productType.lowercase().contains(proKeyword)
            if (isPro) {
                greenColor to context.getString(R.string.pro_premium)
            } else {
                purpleColor to context.getString(R.string.business_premium)
            }
        } else {
            null to null
        }
        val actionButton = binding.actionButton
        val infoTextView = binding.info
        val imageView = binding.gem
        // An end date in the future gives the active look: the card takes the product colour, and
        // the icon, text and button background are white.
        if (endDate != null && endDate > Instant.now().toEpochMilli()) {
            val endDateTime = AppUtils.toLocalDateTimeOrNull(endDate)!!
            // The date is formatted as day, full month name and four-digit year, and this is used
            // only when the subscription is not lifetime.
            val formatteredDate = DateTimeFormatter.ofPattern("dd MMMM yyyy").format(endDateTime)
            // A null colour passes a null tint list, which removes any tint left on the card by an
            // earlier bind.
            this.setBackgroundTintList(color?.let { ColorStateList.valueOf(it) })
            imageView.imageTintList = ColorStateList.valueOf(whiteColor)
            val info = if (isLifetime) {
                "$title\n${context.getString(R.string.lifetime_subscription)}"
            } else {
                "$title\n${context.getString(R.string.premium_active_end_date, formatteredDate)}"
            }
            infoTextView.setTextColor(whiteColor)
            infoTextView.text = info

            actionButton.setText(R.string.premium_active_button_text)
            color?.let { actionButton.setTextColor(it) }
            actionButton.setBackgroundTintList(ColorStateList.valueOf(whiteColor))
            invalidate()
        } else {
            // The inactive look inverts the scheme: a neutral card, a green icon and text, and a
            // green button with white text.
            this.setBackgroundTintList(ColorStateList.valueOf(backgroundColor))
            imageView.imageTintList = ColorStateList.valueOf(greenColor)
            val info = "${title ?: context.getString(R.string.premium)}\n${context.getString(R.string.premium_not_active)}"
            infoTextView.setTextColor(greenColor)
            infoTextView.text = info
            actionButton.setText(R.string.premium_not_active_button_text)
            actionButton.setTextColor(whiteColor)
            actionButton.setBackgroundTintList(ColorStateList.valueOf(greenColor))
            invalidate()
        }
    }

    init {
        inflate(context, R.layout.view_premium_info, this)
        background = ContextCompat.getDrawable(context, R.drawable.bg_rounded_corner_8dp)
        elevation = AppUtils.dpToPxFloat(4)
        minHeight = AppUtils.dpToPxFloat(72).toInt()
        setPadding(
            AppUtils.dpToPxFloat(16).toInt(), 0,
            AppUtils.dpToPxFloat(16).toInt(), 0,
        )
    }
}

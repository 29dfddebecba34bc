package kz.landavo.starbanking.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import kz.landavo.starbanking.databinding.IncludeEmptyBinding
import kz.landavo.starbanking.ui.screens.payments.history.EmptyDvo

/**
 * The "nothing here" state of a list: an icon over a message, set by showData.
 */
class EmptyStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = IncludeEmptyBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Shows the message, and the icon when the dvo has one (hidden otherwise).
     */
    fun showData(dvo: EmptyDvo) {
        binding.emptyStateText.text = dvo.message
        val icon = dvo.icon
        if (icon == null) {
            binding.emptyStateIcon.visibility = GONE
        } else {
            binding.emptyStateIcon.visibility = VISIBLE
            icon.into(binding.emptyStateIcon)
        }
    }
}

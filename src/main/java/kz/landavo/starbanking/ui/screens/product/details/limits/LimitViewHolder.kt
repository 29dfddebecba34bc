/*
 * Binds one spending limit into a list row. show fills the text views with the daily limit, the
 * available and spent amounts and an optional end date. It also wires both the edit icon and the
 * whole row to the edit callback. Taps reach the callback only when the limit is editable, which
 * matches the icon's visibility.
 */
package kz.landavo.starbanking.ui.screens.product.details.limits

import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter
import kz.landavo.starbanking.ui.dvo.limits.LimitItemDvo
import kz.landavo.starbanking.utils.localizer.Localizer

class LimitViewHolder(
    layoutId: Int,
    viewGroup: ViewGroup,
    val onEditClickListener: (LimitAdapterItem) -> Unit
) : StrongAdapter.ViewHolder<LimitItemDvo>(layoutId, viewGroup) {

    /**
     * Each of these getters calls findViewById on every access rather than caching the view.
     */
    private val vDescription: TextView
        get() = itemView.findViewById(R.id.tv_description)

    private val vLimit: TextView
        get() = itemView.findViewById(R.id.tv_limit)

    private val vToDate: TextView
        get() = itemView.findViewById(R.id.tv_limit_todate)

    private val vAvailable: TextView
        get() = itemView.findViewById(R.id.tv_limit_available)

    private val vSpent : TextView
        get() = itemView.findViewById(R.id.tv_limit_spent)

    private val vEdit: FrameLayout
        get() = itemView.findViewById(R.id.edit_icon_container)

    override fun show(
        data: LimitItemDvo,
        position: Int,
        totalSize: Int,
        isLast: Boolean
    ) {
        vDescription.text = data.description
        // Builds text of the form "<formatted amount>/<localized day word>" from the limit amount.
        val max = SpannableStringBuilder()
        max.append(data.amount.formattedAmount())
        max.append("/")
        max.append(Localizer.getString(R.string.shared_day))
        vLimit.text = SpannedString(max)

        val available = SpannableStringBuilder()
        available.append(Localizer.getString(R.string.shared_available))
        available.append(": ")
        available.append(data.restAmount.formattedAmount())
        vAvailable.text = SpannedString(available)

        val current = SpannableStringBuilder()
        current.append(Localizer.getString(R.string.shared_spent))
        current.append(": ")
        current.append(data.currentAmount.formattedAmount())
        vSpent.text = SpannedString(current)

        vEdit.setOnClickListener {
            onEditClicked(data)
        }
        itemView.setOnClickListener {
            onEditClicked(data)
        }
        vEdit.visibility = if (data.isEditVisible) View.VISIBLE else View.GONE

        // An empty date hides this line, but its text is still set on every bind, so a recycled
        // row never keeps an earlier date.
        vToDate.visibility = if (data.toDate.isNotEmpty()) View.VISIBLE else View.GONE
        vToDate.text = Localizer.getString(R.string.to_limit) + ": " + data.toDate
    }

    private fun onEditClicked(item: LimitItemDvo) {
        // This is the same check that controls the icon's visibility, so tapping the row of a
        // limit that cannot be edited does nothing.
        if (item.isEditVisible) {
            onEditClickListener(item)
        }
    }
}
